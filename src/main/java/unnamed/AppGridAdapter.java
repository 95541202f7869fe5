/*
 * Uses three lists indexed by position: links back the adapter's items, while icon URLs and names
 * fill each cell. Each uncached icon is fetched on a new thread, then cached and set on the UI
 * thread. A tag on the ImageView ties each fetch to whichever cell still shows its URL.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.R;

/**
 * One cell an app: its icon, loaded from its URL off the UI thread, and its name.
 */
public class AppGridAdapter extends ArrayAdapter<String> {
    public Activity activity;
    public ArrayList<String> iconUrls;
    public ArrayList<String> names;
    /** Icons already fetched, so cells drawn again don't fetch them again. */
    public HashMap<String, Bitmap> icons = new HashMap<String, Bitmap>();

    public AppGridAdapter(Activity activity, ArrayList<String> links, ArrayList<String> iconUrls, ArrayList<String> names) {
        // getCount comes from links, so iconUrls and names must be at least as long.
        super(activity, 0, links);
        this.activity = activity;
        this.iconUrls = iconUrls;
        this.names = names;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated against the parent without attaching, so the parent's layout params apply.
        View cell = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.app_grid_item, parent, false);
        ((TextView) cell.findViewById(R.id.app_name)).setText(names.get(position));
        final ImageView icon = (ImageView) cell.findViewById(R.id.app_icon);
        final String iconUrl = iconUrls.get(position);
        // Records which icon this cell wants now.
        icon.setTag(iconUrl);
        // An uncached URL gives null here, clearing a recycled cell's old icon until the fetch
        // ends.
        icon.setImageBitmap(icons.get(iconUrl));
        // containsKey rather than a null test, so an icon that failed to decode (cached as null)
        // is not fetched again.
        if (icons.containsKey(iconUrl)) {
            return cell;
        }
        // The cache fills only when a fetch ends, so redrawing the cell meanwhile starts a second
        // thread for the same URL.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(iconUrl).openStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The cache is written on the UI thread, the same thread getView reads
                            // it on.
                            icons.put(iconUrl, bitmap);
                            // A recycled cell may show another app by now.
                            if (iconUrl.equals(icon.getTag())) {
                                icon.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    // A failed fetch caches nothing, so the next draw of the cell tries again.
                    e.printStackTrace();
                }
            }
        }).start();
        return cell;
    }
}
