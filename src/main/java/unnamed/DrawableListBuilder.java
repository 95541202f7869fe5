/*
 * Static helpers that append resource ids to the lists adapters show, and that tint icons and
 * labels with a colour resource resolved through ContextCompat.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class DrawableListBuilder {

    public static void addSuit(int drawableId, ArrayList<Integer> list) {
        list.add(drawableId);
    }

    public static void addBackground(int thumbId, int imageId, ArrayList<DrawablePair> list) {
        list.add(new DrawablePair(thumbId, imageId));
    }

    public static void setIconTint(Context context, int colorRes, ImageView icon) {
        // With a colour int, the filter uses SRC_ATOP, so opaque pixels take the colour and
        // transparent ones stay clear.
        icon.setColorFilter(ContextCompat.getColor(context, colorRes));
    }

    public static void setLabelTint(Context context, int colorRes, TextView label) {
        label.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
