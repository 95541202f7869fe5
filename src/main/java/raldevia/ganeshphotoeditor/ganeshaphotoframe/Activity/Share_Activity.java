/*
 * Shows the image at BitmapHolder.savedImagePath after it is saved, lets the user preview it full
 * screen, and shares it to Instagram, Facebook, WhatsApp or any app through a chooser. onCreate
 * starts loading an interstitial ad, requests a Facebook native ad when a network is up, and wires
 * the buttons. Five of the buttons send their clicks to this activity's onClick, which branches on
 * the view id. The My Creation button opens the gallery screen, shows the interstitial if it has
 * finished loading, and closes this screen.
 */
package raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.R;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

import unnamed.BitmapHolder;
import unnamed.FacebookAdListener;
import unnamed.ShareInterstitialAdListener;

public class Share_Activity extends AppCompatActivity implements View.OnClickListener {


    public ImageView myCreationButton;
    public ImageView saveImageView;
    public ImageView facebookButton;
    public ImageView instagramButton;
    public ImageView moreButton;
    public ImageView whatsappButton;
    /**
     * Content Uri for mainImageFile, rebuilt on each app-specific share click.
     */
    public Uri bmpUri;
    /**
     * Built once in onCreate from the saved path; the app-specific shares read this file, while
     * the chooser share reads the saved path directly.
     */
    public File mainImageFile;
    public NativeAd nativeAd;
    public NativeAdLayout adContainer;
    public LinearLayout bannerContainer;

    /**
     * Loaded in onCreate and shown only when My Creation is tapped after loading has finished.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.insticon:

                // The authority string must match a FileProvider declared for this app, or
                // getUriForFile throws IllegalArgumentException.
                bmpUri = FileProvider.getUriForFile(this, "raldevia.ganeshphotoeditor.ganeshaphotoframe.fileprovider", mainImageFile);
                Intent insintent = new Intent(Intent.ACTION_SEND);
                insintent.setType("image/*");
                insintent.putExtra(
                        Intent.EXTRA_TEXT,
                        ""
                                + "Ganesha photo Editor"
                                + " Created By : "
                                + "https://play.google.com/store/apps/details?id=raldevia.ganeshphotoeditor.ganeshaphotoframe");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    insintent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                } else {
                    insintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(BitmapHolder.savedImagePath)));
                }
                try {
                    // setPackage sends the intent only to that package. If the app is not
                    // installed, startActivity throws ActivityNotFoundException, which is caught
                    // here and shown as a toast.
                    insintent.setPackage("com.instagram.android");// packagename
                    startActivity(insintent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Instragram doesn't installed",
                            Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.fbicon:

                // Same flow as the Instagram case, aimed at the Facebook package.
                bmpUri = FileProvider.getUriForFile(this, "raldevia.ganeshphotoeditor.ganeshaphotoframe.fileprovider", mainImageFile);
                Intent fbintent = new Intent(Intent.ACTION_SEND);
                fbintent.setType("image/*");
                fbintent.putExtra(
                        Intent.EXTRA_TEXT,
                        ""
                                + "Ganesha photo Editor"
                                + " Created By : "
                                + "https://play.google.com/store/apps/details?id=raldevia.ganeshphotoeditor.ganeshaphotoframe");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    fbintent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                } else {
                    fbintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(BitmapHolder.savedImagePath)));
                }
                try {
                    fbintent.setPackage("com.facebook.katana");// packagename
                    startActivity(fbintent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Facebook doesn't installed",
                            Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.moreicon:

                Intent sintent = new Intent(Intent.ACTION_SEND);
                sintent.setType("image/*");
                sintent.putExtra(
                        Intent.EXTRA_TEXT,
                        ""
                                + "Ganesha photo Editor"
                                + " Create By : "
                                + "https://play.google.com/store/apps/details?id=raldevia.ganeshphotoeditor.ganeshaphotoframe");
                sintent.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(getApplicationContext(),
                                "raldevia.ganeshphotoeditor.ganeshaphotoframe.fileprovider",new File(BitmapHolder.savedImagePath)));
                startActivity(Intent.createChooser(sintent, "Share Image using"));
                break;

            case R.id.wtsicon:

                // Same flow as the other app-specific shares, aimed at the WhatsApp package.
                bmpUri = FileProvider.getUriForFile(this, "raldevia.ganeshphotoeditor.ganeshaphotoframe.fileprovider", mainImageFile);
                Intent inwtstapintent = new Intent(Intent.ACTION_SEND);
                inwtstapintent.setType("image/*");
                inwtstapintent.putExtra(
                        Intent.EXTRA_TEXT,
                        ""
                                + "Ganesha photo Editor"
                                + " Created By : "
                                + "https://play.google.com/store/apps/details?id=raldevia.ganeshphotoeditor.ganeshaphotoframe");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    inwtstapintent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                } else {
                    inwtstapintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(BitmapHolder.savedImagePath)));
                }
                try {
                    inwtstapintent.setPackage("com.whatsapp");// packagename
                    startActivity(inwtstapintent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "WhatsApp doesn't installed",
                            Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.my_cre:
                Intent nintent = new Intent(Share_Activity.this, My_Creation_Activity.class);
                startActivity(nintent);
                // The gallery screen starts first; if the interstitial is ready it is shown over
                // it, otherwise the user goes straight there. Either way, finish removes this
                // screen from the back stack.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                finish();
                break;

            default:
                // Clicks from any other view id are ignored.
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity);

        // The local final and the field point at the same ad, so onClick sees the ad whose load
        // starts here.
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        ShareInterstitialAdListener interstitialAdListener = new ShareInterstitialAdListener(this);
        interstitialAd.setAdListener(interstitialAdListener);
        this.interstitialAd = interstitialAd;
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        adContainer = (NativeAdLayout) findViewById(R.id.native_ad_container);
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        // The native ad container stays visible only when a network is connected or connecting;
        // otherwise it is hidden and no native ad is requested.
        if (isConnected) {
            adContainer.setVisibility(View.VISIBLE);

            // Facebook native ad, built from the unit id in resources; its listener is given this
            // activity.
            nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));
            FacebookAdListener fbAdListener = new FacebookAdListener(this);
            // Load an ad
            nativeAd.loadAd(nativeAd.buildLoadAdConfig()
                    .withAdListener(fbAdListener)
                    .build());

        }else {
            adContainer.setVisibility(View.GONE);

        }

        // Every preview and share below relies on BitmapHolder.savedImagePath being set before
        // this screen opens; the path is read here without a check.
        mainImageFile = new File(BitmapHolder.savedImagePath);
        myCreationButton = (ImageView) findViewById(R.id.my_cre);
        myCreationButton.setOnClickListener(Share_Activity.this);

        saveImageView = (ImageView) findViewById(R.id.save_image);
        // The saved path is parsed as a Uri for the thumbnail; tapping it opens the full-screen
        // preview.
        saveImageView.setImageURI(Uri.parse(BitmapHolder.savedImagePath));
        saveImageView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // Full-screen preview of the saved image, sized to the display's pixel width and
                // height; a tap outside it closes it.
                final Dialog alertdialog = new Dialog(Share_Activity.this,
                        android.R.style.Theme_Translucent);

                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                double y = metrics.heightPixels;
                double x = metrics.widthPixels;

                alertdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertdialog.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN); // to
                // ***Take
                // Full Screen***
                alertdialog.setContentView(R.layout.activity_full_screen_view1);
                alertdialog.getWindow().setLayout((int) ((x * 1)),
                        (int) ((y * 1)));
                alertdialog.setCanceledOnTouchOutside(true);

                ImageView image = (ImageView) alertdialog.findViewById(R.id.iv_image);
                image.setImageURI(Uri.parse(BitmapHolder.savedImagePath));
                alertdialog.show();
            }
        });

        //facebook WhatsApp button

        whatsappButton = (ImageView) findViewById(R.id.wtsicon);
        // The WhatsApp, Facebook, Instagram and More buttons all route through onClick, which
        // chooses by view id.
        whatsappButton.setOnClickListener(Share_Activity.this);

        facebookButton = (ImageView) findViewById(R.id.fbicon);
        facebookButton.setOnClickListener(Share_Activity.this);

        //insta and more button

        instagramButton = (ImageView) findViewById(R.id.insticon);
        instagramButton.setOnClickListener(Share_Activity.this);

        moreButton = (ImageView) findViewById(R.id.moreicon);
        moreButton.setOnClickListener(Share_Activity.this);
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
