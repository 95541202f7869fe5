// Stand-in for the Google Mobile Ads SDK: no ad server is reached, every load ends in no fill.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class zzadz {
    public final NativeAdOptions options;

    public zzadz(NativeAdOptions options) {
        this.options = options;
    }
}
