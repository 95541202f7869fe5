/*
 * Native ad listener for the share screen; onError is empty, so a failed load leaves the screen as
 * it is.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.Share_Activity;

public class FacebookAdListener implements NativeAdListener {
    public Share_Activity activity;

    public FacebookAdListener(Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }
}
