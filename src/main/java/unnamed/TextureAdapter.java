/*
 * Adapts a list of asset paths so that each cell is an ImageView decoded from one asset file.
 */
package unnamed;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * One cell a texture image from assets.
 */
public class TextureAdapter extends ArrayAdapter<String> {
    public Activity activity;

    public TextureAdapter(ArrayList<String> paths, Activity activity) {
        super(activity, 0, paths);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused only if it is an ImageView; otherwise a new one is created.
        ImageView cell = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
        cell.setAdjustViewBounds(true);
        try {
            // Each item is a path relative to the assets root, for example a file name inside an
            // assets folder.
            InputStream in = activity.getAssets().open(getItem(position));
            cell.setImageBitmap(BitmapFactory.decodeStream(in));
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cell;
    }
}
