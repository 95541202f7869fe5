// Stand-in for the Google Mobile Ads SDK: no ad server is reached, every load ends in no fill.
package com.google.android.gms.internal.ads;

import unnamed.NativeAdConfig;

public class zzadz {
    public final NativeAdConfig config;

    public zzadz(NativeAdConfig config) {
        this.config = config;
    }
}
