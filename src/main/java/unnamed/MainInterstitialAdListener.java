/*
 * AdListener subclass holding the main activity and overriding no callback, so ad events get the
 * superclass's handling.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.MainActivity;

public class MainInterstitialAdListener extends AdListener {
    public MainActivity activity;

    public MainInterstitialAdListener(MainActivity activity) {
        this.activity = activity;
    }
}
