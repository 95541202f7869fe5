package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One cell a drawable; also the sticker list of Image_Edit_Activity2.
 */
public class SuitAdapter extends BaseAdapter {
    public Activity activity;
    public ArrayList<Integer> drawableIds;

    public SuitAdapter(Activity activity, ArrayList<Integer> drawableIds) {
        this.activity = activity;
        this.drawableIds = drawableIds;
    }

    @Override
    public int getCount() {
        return drawableIds.size();
    }

    @Override
    public Object getItem(int position) {
        return drawableIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
        cell.setAdjustViewBounds(true);
        cell.setImageResource(drawableIds.get(position));
        return cell;
    }
}
