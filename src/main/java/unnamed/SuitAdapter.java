/*
 * Adapts a list of drawable resource ids so that each cell is an ImageView showing one drawable.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One cell a drawable; also the sticker list of Image_Edit_Activity2.
 */
public class SuitAdapter extends ArrayAdapter<Integer> {
    public Activity activity;

    public SuitAdapter(Activity activity, ArrayList<Integer> drawableIds) {
        super(activity, 0, drawableIds);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused only if it is an ImageView; otherwise a new one is created.
        ImageView cell = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
        // This lets the cell resize itself to the drawable's aspect ratio.
        cell.setAdjustViewBounds(true);
        cell.setImageResource(getItem(position));
        return cell;
    }
}
