// Stand-in for the Google Mobile Ads SDK: no ad server is reached, every load ends in no fill.
package unnamed;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdLoadedListenerWrapper {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public NativeAdLoadedListenerWrapper(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
