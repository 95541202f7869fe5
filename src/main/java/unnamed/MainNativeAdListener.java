/*
 * Native ad listener for the main screen; onError is empty, so a failed load leaves the screen
 * unchanged.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.MainActivity;

public class MainNativeAdListener implements NativeAdListener {
    public MainActivity activity;

    public MainNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }
}
