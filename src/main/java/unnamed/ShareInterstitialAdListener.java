/*
 * AdListener subclass holding the share screen; no callback is overridden, so ad events get the
 * superclass's handling.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.Share_Activity;

public class ShareInterstitialAdListener extends AdListener {
    public Share_Activity activity;

    public ShareInterstitialAdListener(Share_Activity activity) {
        this.activity = activity;
    }
}
