// Stand-in for the Google Mobile Ads SDK: no ad server is reached, every load ends in no fill.
package com.google.android.gms.ads;

public class VideoOptions {
    public VideoOptions(Builder builder, Object unused) {
    }

    public static class Builder {
    }
}
