/*
 * Applies the picked background: the position indexes activity.bgItems, whose full image replaces
 * the background view's picture.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.ImageEditActivity;

public class BackgroundItemClickListener implements AdapterView.OnItemClickListener {
    public ImageEditActivity activity;

    public BackgroundItemClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Relies on list positions matching the order of bgItems.
        activity.bgImage.setImageResource(activity.bgItems.get(position).imageId);
    }
}
