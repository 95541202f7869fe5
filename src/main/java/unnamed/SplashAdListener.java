/*
 * When the splash ad is closed, opens the app list and finishes the splash screen, so back does
 * not return to it.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.Applist_Activity;
import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.Splash_Activity;

public class SplashAdListener extends AdListener {
    public Splash_Activity activity;

    public SplashAdListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, Applist_Activity.class));
        activity.finish();
    }
}
