/*
 * Reduces each pair to its thumbnail id and hands these to SuitAdapter in order, so position n
 * shows pairs.get(n)'s thumbnail.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Shows the thumbnail of each pair.
 */
public class BackgroundAdapter extends SuitAdapter {

    public BackgroundAdapter(Activity activity, ArrayList<? extends DrawablePair> pairs) {
        super(activity, new ArrayList<Integer>());
        for (DrawablePair pair : pairs) {
            add(pair.thumbId);
        }
    }
}
