/*
 * Hands each loaded native ad to the creation screen by storing it in the activity's nativeAd
 * field, so a later load replaces the earlier ad.
 */
package unnamed;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.My_Creation_Activity;

public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public My_Creation_Activity activity;

    public NativeAdLoadedListener(My_Creation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        activity.nativeAd = ad;
    }
}
