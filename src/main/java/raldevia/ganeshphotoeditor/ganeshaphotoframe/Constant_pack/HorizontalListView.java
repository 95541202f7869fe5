/*
 * Builds every adapter cell at once into one LinearLayout inside the scroll view, with no
 * recycling, and gives each cell a click handler that forwards its position. The listener field is
 * read at tap time, so setOnItemClickListener works before or after setAdapter.
 */
package raldevia.ganeshphotoeditor.ganeshaphotoframe.Constant_pack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontally scrolling row of the adapter's cells; a tap on a cell is reported to the item
 * click listener with its position (and no parent AdapterView).
 */
public class HorizontalListView extends HorizontalScrollView {
    /**
     * HorizontalScrollView takes a single direct child, so all cells live in this row.
     */
    public LinearLayout row;
    public AdapterView.OnItemClickListener onItemClickListener;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        // Wrap-content width lets the row grow wider than the view, which is what makes it scroll.
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(final ListAdapter adapter) {
        // Each call replaces the earlier cells; no data observer is registered, so later adapter
        // changes need another call.
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // A null convertView means every cell is new.
            View cell = adapter.getView(i, null, row);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // The parent is always null here, so listeners must not use it.
                        onItemClickListener.onItemClick(null, view, position, adapter.getItemId(position));
                    }
                }
            });
            row.addView(cell, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
