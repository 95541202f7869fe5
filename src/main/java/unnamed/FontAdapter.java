package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Each row shows the label in its typeface.
 */
public class FontAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<Typeface> typefaces;
    public String label;

    public FontAdapter(Context context, ArrayList<Typeface> typefaces, String label) {
        this.context = context;
        this.typefaces = typefaces;
        this.label = label;
    }

    @Override
    public int getCount() {
        return typefaces.size();
    }

    @Override
    public Object getItem(int position) {
        return typefaces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        row.setText(label);
        row.setTextSize(22);
        row.setPadding(16, 8, 16, 8);
        row.setTypeface(typefaces.get(position));
        return row;
    }
}
