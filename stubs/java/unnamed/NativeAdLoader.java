// Stand-in for the Google Mobile Ads SDK: no ad server is reached, every load ends in no fill.
package unnamed;

import android.content.Context;

public class NativeAdLoader {
    public final AdListenerWrapper adListener;

    public NativeAdLoader(Context context, AdListenerWrapper adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null && adListener.listener != null) {
            adListener.listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }
}
