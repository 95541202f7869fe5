/*
 * Lists overlay thumbnails through BackgroundAdapter.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;

public class OverlayAdapter extends BackgroundAdapter {

    public OverlayAdapter(Activity activity, ArrayList<OverlayItem> items) {
        super(activity, items);
    }
}
