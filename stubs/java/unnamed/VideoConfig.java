// Stand-in for the Google Mobile Ads SDK: no ad server is reached, every load ends in no fill.
package unnamed;

public class VideoConfig {
    public VideoConfig(Builder builder, Object unused) {
    }

    public static class Builder {
    }
}
