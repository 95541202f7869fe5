package unnamed;

import com.google.android.gms.ads.AdListener;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.Share_Activity;

public class InterstitialAdListener3 extends AdListener {
    public Share_Activity activity;

    public InterstitialAdListener3(Share_Activity activity) {
        this.activity = activity;
    }
}
