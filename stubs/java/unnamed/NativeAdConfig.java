// Stand-in for the Google Mobile Ads SDK: no ad server is reached, every load ends in no fill.
package unnamed;

public class NativeAdConfig {
    public final VideoConfig videoConfig;

    public NativeAdConfig(Builder builder) {
        this.videoConfig = builder.videoConfig;
    }

    public static class Builder {
        public VideoConfig videoConfig;

        public NativeAdConfig build() {
            return new NativeAdConfig(this);
        }
    }
}
