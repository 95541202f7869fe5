/*
 * Makes a blocking HTTP GET, reads the whole body into memory, then stores it and a timestamp in
 * PrefStore before calling loadApps. Any exception, a timeout included, is printed and swallowed.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.Applist_Activity;
import raldevia.ganeshphotoeditor.ganeshaphotoframe.R;

/**
 * Fetches the app list, caches it with the fetch time and shows it. A failed fetch stores nothing
 * and does not call loadApps, which would start another fetch with no cache.
 */
public class AppFetchTask implements Runnable {
    public Applist_Activity activity;

    public AppFetchTask(Applist_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(activity.getString(R.string.app_list_url)).openConnection();
            // Ten seconds for the connection and for each read; a timeout throws into the catch.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Any status other than 200 counts as failure, and nothing is stored.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                return;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads in 4 KiB chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            connection.disconnect();
            PrefStore prefStore = PrefStore.getInstance(activity);
            prefStore.putString("splash1_json", body.toString("UTF-8"));
            // Day, month, four-digit year, then 24-hour time, in the device's default time zone.
            prefStore.putString("time_of_get_app_splash", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()));
            // Called after both values are written, so loadApps finds the cache.
            activity.loadApps();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
