/*
 * Turns a list of file paths into grid cells, decoding each picture from disk each time a cell is
 * bound, with no cache.
 */
package raldevia.ganeshphotoeditor.ganeshaphotoframe.Adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One grid cell a saved picture. It reads the list it is given, so refilling that list shows in
 * the grid.
 */
public class GallaryAdapter extends ArrayAdapter<String> {

    public GallaryAdapter(Context context, ArrayList<String> paths) {
        // Layout id 0, because getView builds its own cells.
        super(context, 0, paths);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused only if it is an ImageView.
        ImageView cell = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
        // 120 dp tall, e.g. 360 px at density 3.
        int size = (int) (120 * getContext().getResources().getDisplayMetrics().density);
        cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Keeps every fourth pixel each way, so a 4000x3000 photo loads as 1000x750, a sixteenth
        // of the memory.
        options.inSampleSize = 4;
        // If the file cannot be decoded, decodeFile gives null and the cell shows no picture.
        cell.setImageBitmap(BitmapFactory.decodeFile(getItem(position), options));
        return cell;
    }
}
