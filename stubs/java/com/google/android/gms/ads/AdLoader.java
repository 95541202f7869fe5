// Stand-in for the Google Mobile Ads SDK: no ad server is reached, every load ends in no fill.
package com.google.android.gms.ads;

import android.content.Context;

import unnamed.AdListenerWrapper;

public class AdLoader {
    public final AdListenerWrapper adListener;

    public AdLoader(Context context, AdListenerWrapper adListener) {
        this.adListener = adListener;
    }

    /**
     * Fails with no fill inside this call; the SDK reports later.
     */
    public void loadAd(AdRequest request) {
        if (adListener != null && adListener.listener != null) {
            adListener.listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }
}
