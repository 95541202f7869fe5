/*
 * Home screen that starts the gallery picker and forwards the chosen image to CropActivity, opens
 * the saved-creations screen, and opens store pages when a network is reachable. onCreate starts
 * loading an interstitial ad and, when online, a native ad, and shows a fallback banner image only
 * when offline. The interstitial is shown after a pick or after opening the creations screen, and
 * only once it has loaded. onDestroy releases the native ad.
 */
package raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.R;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import unnamed.MainNativeAdListener;
import unnamed.MainInterstitialAdListener;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set from the gallery result, and static so it outlives this activity instance.
     */
    public static Uri selectedImageUri;
    public ImageView startButton, creationButton, moreButton, rateButton;
    public ImageView bannerView;
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdContainer;
    public LinearLayout adLayout;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 matches the gallery pick in onClick. A cancelled pick is not RESULT_OK,
        // so nothing happens.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                // getData gives the picked image's content URI. It travels to CropActivity as a
                // string under the key image_Uri.
                selectedImageUri = data.getData();
                Intent i = new Intent(this, CropActivity.class);
                i.putExtra("image_Uri", selectedImageUri.toString());
                startActivity(i);

                // If the interstitial has not finished loading, the step goes ahead without an ad.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // By default super.onBackPressed finishes this activity. The app list screen is then
        // opened in its place, and finish makes sure this screen does not stay on the back stack.
        super.onBackPressed();
        Intent i = new Intent(this, Applist_Activity.class);
        startActivity(i);
        finish();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.startbtn:
                // ACTION_PICK on the external images URI opens a gallery chooser, and its result
                // returns to onActivityResult with code 2.
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, 2);
                break;
            case R.id.creationbtn:
                startActivity(new Intent(MainActivity.this, My_Creation_Activity.class));

                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                break;
            case R.id.morebtn:
                // Both link buttons check connectivity first, and when offline they show a short
                // toast instead.
                if (isNetworkAvailable() == true) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                    startActivity(intent);
                } else {
                    Toast.makeText(MainActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.ratebtn:
                if (isNetworkAvailable() == true) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=raldevia.ganeshphotoeditor.ganeshaphotoframe"));
                    startActivity(intent);
                } else {
                    Toast.makeText(MainActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);



        // The interstitial is created and requested once per onCreate, so it can be ready before
        // the first pick or creations tap.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new MainInterstitialAdListener(this));
        // Request for Ads
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Interstitial Ads
        interstitialAd.loadAd(adRequest);


        bannerView = findViewById(R.id.banner_lay);
        // The banner image is hidden when online and visible only when offline, so it stands in
        // for the native ad.
        if (isNetworkAvailable() == true) {
            bannerView.setVisibility(View.INVISIBLE);

            nativeAdContainer = findViewById(R.id.native_ad_container);
            if (isNetworkAvailable() == true) {
                //native Ads

                nativeAdContainer.setVisibility(View.VISIBLE);
                // The native ad loads asynchronously, and MainNativeAdListener receives the
                // outcome.
                nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));
                MainNativeAdListener nativeAdListener = new MainNativeAdListener(this);
                nativeAd.loadAd(
                        nativeAd.buildLoadAdConfig()
                                .withAdListener(nativeAdListener)
                                .build());

            } else {
                nativeAdContainer.setVisibility(View.GONE);
            }

        } else {
            bannerView.setVisibility(View.VISIBLE);
        }


        startButton = findViewById(R.id.startbtn);
        startButton.setOnClickListener(this);
        creationButton = findViewById(R.id.creationbtn);
        creationButton.setOnClickListener(this);
        moreButton = findViewById(R.id.morebtn);
        moreButton.setOnClickListener(this);
        rateButton = findViewById(R.id.ratebtn);
        rateButton.setOnClickListener(this);


    }

    /**
     * Returns true when there is an active network that is connected or connecting. With no active
     * network, getActiveNetworkInfo returns null and this returns false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onDestroy() {
        // The native ad and its listener hold this activity until the ad is destroyed.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

}
