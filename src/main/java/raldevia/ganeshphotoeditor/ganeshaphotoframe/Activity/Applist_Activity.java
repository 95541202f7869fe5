/*
 * Shows a grid of apps described by a cached JSON list, but first sends the user to a permission
 * screen if a stored flag is unset. onCreate checks that flag and asks for storage access on
 * Android M and later. It then calls firstscreen, which binds the grid and the start button and
 * calls refreshAppList. refreshAppList uses the hours since a stored fetch time to choose between
 * reading the cache with loadApps and starting AppFetchTask on a new thread. loadApps fills three
 * static parallel lists, sets the grid's adapter through the UI thread and opens the link of a
 * tapped item.
 */
package raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppFetchTask;
import unnamed.AppGridAdapter;
import unnamed.PrefStore;

public class Applist_Activity extends AppCompatActivity implements View.OnClickListener {
    public SharedPreferences prefs;
    public Boolean permissionGranted;
    public PrefStore prefStore;
    public GridView appGrid;
    /**
     * Parallel lists: index i of iconUrls, appNames and appLinks all describe the same entry.
     * Being static, they are shared by every instance and outlive it; loadApps clears and refills
     * all three together.
     */
    public static ArrayList<String> iconUrls = new ArrayList<String>();
    public static ArrayList<String> appNames = new ArrayList<String>();
    public static ArrayList<String> appLinks = new ArrayList<String>();
    /**
     * Milliseconds between now and the stored fetch time, as computed by refreshAppList.
     */
    public long timeDiff = 0L;
    /**
     * Whole hours in timeDiff, truncated toward zero; set to 0 when the stored time can't be
     * parsed.
     */
    public int hoursSinceFetch = 0;

    public ImageView startButton;

    @Override
    public void onClick(View view) {
        // Only the start button is wired to this listener; it replaces this screen with
        // MainActivity.
        if (view.getId() == R.id.startbtn) {
            startActivity(new Intent(this, MainActivity.class));
            finish();

        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first, then Exit_Activity is opened in its place.
        super.onBackPressed();
        startActivity(new Intent(this, Exit_Activity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applist);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        prefs = getSharedPreferences("Permissions", Context.MODE_PRIVATE);
        prefs.edit();
        prefStore = PrefStore.getInstance(Applist_Activity.this);
        // Defaults to false when the key has never been written, which sends the user to the
        // permission screen.
        permissionGranted=prefs.getBoolean("permission_deone", false);
        // When the stored flag is false the activity finishes and opens the permission screen;
        // storage is asked for and the grid built once that screen brings the user back here.
        if (!permissionGranted) {
            startActivity(new Intent(this, Pemission_Activity.class));
            finish();
            return;
        }
        // The request is asynchronous, so firstscreen runs straight away without waiting for the
        // user's answer; request code 10 identifies it to a result callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
            }
        }
        firstscreen();
    }

    /**
     * The grid must be looked up before refreshAppList runs, because loadApps sets its adapter and
     * its click listener.
     */
    private void firstscreen() {
        appGrid = (GridView) findViewById(R.id.gvAppList);
        refreshAppList();
        startButton = (ImageView) findViewById(R.id.startbtn);
        startButton.setOnClickListener(this);
    }

    /**
     * Example: if the stored time is 13 h 30 min ago, timeDiff is 48,600,000 ms, and 48,600,000 /
     * 3,600,000 truncates to 13, so the cache is bypassed when a network is up. The current time
     * is formatted and parsed back, which cuts it to whole seconds like the stored one.
     */
    public final void refreshAppList() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentTime = simpleDateFormat.format(calendar.getTime());
        String timeStamp = prefStore.getString("time_of_get_app_splash");
        try {
            Date d1 = simpleDateFormat.parse(currentTime);
            Date d2 = simpleDateFormat.parse(timeStamp);
            timeDiff = d1.getTime() - d2.getTime();
            hoursSinceFetch = (int) (timeDiff / (1000 * 60 * 60));
        } catch (Exception e) {
            e.printStackTrace();
            hoursSinceFetch = 0;
        }

        // Within 12 hours of the last fetch the cached list is used
        if (hoursSinceFetch >= 0 && hoursSinceFetch < 12) {
            loadApps();
        } else {
            // Reached at 12 hours or more, and also when the stored time is at least one hour
            // ahead of now, which makes the count negative.
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // With no active or connecting network, the cache is used even when it is stale.
            if (!(networkInfo != null && networkInfo.isConnectedOrConnecting())) {
                loadApps();
            } else {
                Thread appFetchThread = new Thread(new AppFetchTask(this));
                appFetchThread.start();
            }
        }

    }

    /**
     * Expects the text under "splash1_json" to be an object whose "data" array holds objects with
     * "name", "link" and "icon" strings. With no cached text it starts AppFetchTask instead; the
     * item click listener is set in both cases.
     */
    public final void loadApps() {
        String jsonFinal = prefStore.getString("splash1_json");
        if (!TextUtils.isEmpty(jsonFinal)) {
            JSONObject obj = null;
            try {
                obj = new JSONObject(jsonFinal);
                JSONArray arr = obj.getJSONArray("data");
                // Clearing first keeps repeated calls from duplicating entries. If an entry lacks
                // a key, JSONException stops the loop with the lists partly filled and no new
                // adapter set.
                iconUrls.clear();
                appNames.clear();
                appLinks.clear();
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject ob = arr.getJSONObject(i);
                    String name = ob.getString("name");
                    String link = ob.getString("link");
                    String image = ob.getString("icon");
                    System.out.println("photo_url -" + name);
                    System.out.println("photo_url -" + link);
                    System.out.println("photo_url -" + image);
                    iconUrls.add(image);
                    appNames.add(name);
                    appLinks.add(link);
                }
                final AppGridAdapter adapter = new AppGridAdapter(Applist_Activity.this, appLinks,iconUrls, appNames);
                // Posting setAdapter to the UI thread lets loadApps be called from any thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run()
                    {

                        appGrid.setAdapter(adapter);

                    }
                });

                // Re-posts itself on the grid every delayMillis
                final Runnable r = new Runnable()
                {
                    public int delayMillis = 4000;


                    @Override
                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    public void run()
                    {
                        appGrid.postDelayed(this, delayMillis );
                    }
                };
                // Calling run directly starts the cycle; from then on the grid's message queue
                // calls it again about every 4000 ms.
                r.run();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Thread appFetchThread = new Thread(new AppFetchTask(this));
            appFetchThread.start();
        }

        // position is used directly as an index into appLinks. The Toast appears when no installed
        // app can handle a VIEW intent for that link.
        appGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {


                Uri uri = Uri.parse(appLinks.get(position));
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Applist_Activity.this,"You don't have Google Play installed",Toast.LENGTH_LONG).show();
                }

            }
        });

    }


}
