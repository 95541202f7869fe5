/*
 * Splash screen that starts loading an interstitial ad, then after six seconds shows the ad if it
 * has loaded, or otherwise opens Applist_Activity and finishes. The delayed check runs on a
 * Handler that onDestroy clears.
 */
package raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.R;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import unnamed.SplashAdListener;

public class Splash_Activity extends AppCompatActivity {

    public InterstitialAd interstitialAd;
    /**
     * Created during field initialisation on the main thread, so the delayed task runs on that
     * thread.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_);

        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        SplashAdListener splashAdListener = new SplashAdListener(this);
        interstitialAd.setAdListener(splashAdListener);
        this.interstitialAd = interstitialAd;
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Registers the device id from resources as a Facebook Audience Network test device.
        AdSettings.addTestDevice(getResources().getString(R.string.test_device));


        // Waits 6000 ms, giving the interstitial that long to load; an ad that finishes loading
        // later is not shown by this check.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // When the ad is shown, this branch neither starts the next screen nor finishes
                // the splash.
                if (Splash_Activity.this.interstitialAd.isLoaded()) {
                    if (Splash_Activity.this.interstitialAd != null && Splash_Activity.this.interstitialAd.isLoaded()) {
                        Splash_Activity.this.interstitialAd.show();
                    }
                }
                else {
                    Intent i = new Intent(Splash_Activity.this, Applist_Activity.class);
                    startActivity(i);
                    finish();
                }
            }


        }, 6000);
    }

    @Override
    public void onDestroy() {
        // Leaving before the delay ends cancels the move to the next screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
