package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.MainActivity;

public class NativeAdListener implements com.facebook.ads.NativeAdListener {
    public MainActivity activity;

    public NativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }
}
