/*
 * Shows every typeface with the same label text, so fonts can be compared on one sample; the
 * drop-down reuses these rows.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Each row shows the label in its typeface.
 */
public class FontAdapter extends ArrayAdapter<Typeface> {
    public String label;

    /**
     * Layout id 0, because getView builds its own rows.
     */
    public FontAdapter(Context context, ArrayList<Typeface> typefaces, String label) {
        super(context, 0, typefaces);
        this.label = label;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only if it is a TextView.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
        row.setText(label);
        // 22 scaled pixels (sp).
        row.setTextSize(22);
        // Padding is in raw pixels.
        row.setPadding(16, 8, 16, 8);
        row.setTypeface(getItem(position));
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
