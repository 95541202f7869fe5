package unnamed;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * One cell a texture image from assets.
 */
public class TextureAdapter extends BaseAdapter {
    public ArrayList<String> paths;
    public Activity activity;

    public TextureAdapter(ArrayList<String> paths, Activity activity) {
        this.paths = paths;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
        cell.setAdjustViewBounds(true);
        try {
            InputStream in = activity.getAssets().open(paths.get(position));
            cell.setImageBitmap(BitmapFactory.decodeStream(in));
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cell;
    }
}
