package unnamed;

import com.google.android.gms.ads.AdListener;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.MainActivity;

public class InterstitialAdListener2 extends AdListener {
    public MainActivity activity;

    public InterstitialAdListener2(MainActivity activity) {
        this.activity = activity;
    }
}
