/*
 * Puts the tapped overlay on the photo: the position indexes activity.overlayItems, and that
 * item's imageId becomes the overlay view's picture.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.Image_Edit_Activity2;

public class OverlayClickListener implements AdapterView.OnItemClickListener {
    public Image_Edit_Activity2 activity;

    public OverlayClickListener(Image_Edit_Activity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.ganeshOverlay.setImageResource(activity.overlayItems.get(position).imageId);
    }
}
