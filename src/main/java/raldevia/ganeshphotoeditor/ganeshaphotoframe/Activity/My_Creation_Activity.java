/*
 * Lists saved images from a fixed folder on external storage in a grid and shows a tapped one in a
 * full-screen dialog. When a network is up, it also requests a native ad through a builder.
 * onCreate works in order: it makes the ad request or hides the ad strip, refills the static path
 * list, then wires the grid and the back button. The grid's adapter and the click handler both
 * read the shared static creationPaths, and each click stores its index in the static
 * selectedPosition. Back, from the key or the on-screen button, returns to MainActivity in a fresh
 * task.
 */
package raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.Adapter.GallaryAdapter;
import raldevia.ganeshphotoeditor.ganeshaphotoframe.R;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.internal.ads.zzadz;

import java.io.File;
import java.util.ArrayList;

import unnamed.AdListenerWrapper;
import unnamed.AdLoaderBuilder;
import unnamed.AdLoaderBuilderTask;
import unnamed.AdLog;
import unnamed.AdapterCreator;
import unnamed.ClientFactory;
import unnamed.ClientRegistry;
import unnamed.NativeAdEventListener;
import unnamed.NativeAdHolder;
import unnamed.NativeAdLoadedListener;
import unnamed.NativeAdLoadedListenerWrapper;

public class My_Creation_Activity extends AppCompatActivity {

    /**
     * Static, so it outlives this activity and is shared with any other code that reads it;
     * onCreate clears and refills it on every launch.
     */
    public static ArrayList<String> creationPaths = new ArrayList<String>();
    public GridView gridView;
    public UnifiedNativeAd nativeAd;
    public ImageView backButton;
    public GallaryAdapter galleryAdapter;

    /**
     * Index of the last tapped grid cell, used at once to pick the path shown in the dialog.
     */
    public static int selectedPosition;

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // NEW_TASK with CLEAR_TASK empties the current task before MainActivity starts, so this
        // screen and any screens below it are gone and back from MainActivity does not return
        // here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my__creation_);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        gridView = (GridView) findViewById(R.id.lv_my_creation);
        // The adapter gets the list before the list is refilled below; the adapter is attached to
        // the grid only after the refill.
        galleryAdapter = new GallaryAdapter(this, creationPaths);

        LinearLayout adLayout = (LinearLayout) findViewById(R.id.ad_lay);
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Counts both connected and still-connecting networks; with no active network the ad strip
        // is hidden and no request is made.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        if (isConnected) {
            adLayout.setVisibility(View.VISIBLE);

            String adUnitId = getResources().getString(R.string.advanec_native);
            // build the native ad loader and request an ad
            AdLog.checkNotNull(this, "context cannot be null");
            ClientFactory clientFactory = ClientRegistry.instance.clientFactory;
            AdapterCreator adapterCreator = new AdapterCreator();
            AdLoader adLoader = null;
            AdLoaderBuilder builder = (AdLoaderBuilder) new AdLoaderBuilderTask(clientFactory, this, adUnitId, adapterCreator).create(this, false);
            NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this);
            // Each builder step sits in its own try, so a RemoteException in one step only logs a
            // warning and the later steps still run.
            try {
                builder.setNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(loadedListener));
            } catch (RemoteException e) {
                AdLog.logWarning("Failed to add google native ad listener", e);
            }
            VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
            // Default video options, which are wrapped in the native ad options handed to the
            // builder.
            VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder, null);
            NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
            nativeAdOptionsBuilder.videoOptions = videoOptions;
            NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();
            try {
                builder.setNativeAdOptions(new zzadz(nativeAdOptions));
            } catch (RemoteException e) {
                AdLog.logWarning("Failed to specify native ad options", e);
            }
            NativeAdEventListener adListener = new NativeAdEventListener(this);
            try {
                builder.setAdListener(new AdListenerWrapper(adListener));
            } catch (RemoteException e) {
                AdLog.logWarning("Failed to set AdListener.", e);
            }
            try {
                // If building fails, adLoader stays null and no ad is requested.
                adLoader = new AdLoader(this, builder.buildAdLoader());
            } catch (RemoteException e) {
                AdLog.logError("Failed to build AdLoader.", e);
            }
            if (adLoader != null) {
                adLoader.loadAd(new AdRequest.Builder().build());
            }

        }else {
            adLayout.setVisibility(View.GONE);
        }

        // Cleared first because the list is static; without this, a second visit would append
        // every path again.
        creationPaths.clear();
        // Fixed folder under the external storage root; if it is missing or unreadable, listFiles
        // returns null and the grid stays empty.
        File gb = new File(Environment.getExternalStorageDirectory().getPath() + "/Ganesha photo Editor/");

        File[] files = gb.listFiles();

        if (files != null) {
            // Walks the array from its last entry to its first, so paths are added in the reverse
            // of the order listFiles returned them.
            for (int i = files.length - 1; i >= 0; i--) {
                String fileName = files[i].toString();
                File f = new File(fileName);
                f.length();
                f.length();
                // Only files over 1024 bytes are kept: a 1024-byte file is skipped, while a
                // 1025-byte one goes on to the extension test.
                if (f.length() > 1024) {
                    // The extension text may appear anywhere in the path, not only at its end, and
                    // the test is case-sensitive, so "a.JPG" is skipped.
                    if (f.toString().contains(".jpg")
                            || f.toString().contains(".png")
                            || f.toString().contains(".jpeg")) {

                        creationPaths.add(fileName);
                    }
                }
                // Every entry is printed, whether it was kept or not.
                System.out.println(fileName);
            }
        } else {
            System.out.println("Empty Folder");
        }


        gridView.setAdapter(galleryAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {

                selectedPosition = position;

                // Translucent theme, no title and the full-screen flag; the window is then sized
                // to the display's pixel width and height, for example 1080 by 1920 on such a
                // screen.
                final Dialog alertdialog = new Dialog(My_Creation_Activity.this,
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

                ImageView image = (ImageView) alertdialog
                        .findViewById(R.id.iv_image);
                // The stored path string is parsed as a Uri and loaded into the dialog's image
                // view; a tap outside the dialog closes it.
                image.setImageURI(Uri.parse(creationPaths.get(selectedPosition)));
                alertdialog.show();
            }
        });

        //backbtn
        backButton = (ImageView) findViewById(R.id.Iv_back_creation);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same as the back key: returns to MainActivity in a cleared task.
                onBackPressed();

            }
        });

    }

    @Override
    public void onDestroy() {
        // nativeAd is released only when something has set it. The cast expects a NativeAdHolder
        // whose delegate owns the ad, and a RemoteException from destroy is logged, not thrown.
        if (nativeAd != null) {
            NativeAdHolder holder = (NativeAdHolder) nativeAd;
            try {
                holder.nativeAdDelegate.destroy();
            } catch (RemoteException e) {
                AdLog.logError("", e);
            }
        }
        super.onDestroy();
    }

}
