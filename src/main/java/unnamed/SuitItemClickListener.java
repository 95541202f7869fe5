/*
 * Handles a tap on a suit cell by decoding the matching drawable into a new StickerView that fills
 * the activity's mainFrame. The new view is also added to activity.views. Its listener removes it
 * from both places on delete. On edit, the listener first tells the activity to leave edit mode,
 * then records the touched view as activity.stickerView. The listener's onEdit is invoked once at
 * once, so a newly added suit starts out active.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.ImageEditActivity;
import raldevia.ganeshphotoeditor.ganeshaphotoframe.TextDemo.StickerView;

/**
 * Puts the tapped suit on the frame as the sticker in edit mode.
 */
public class SuitItemClickListener implements AdapterView.OnItemClickListener {
    public ImageEditActivity activity;

    public SuitItemClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final StickerView suit = new StickerView(activity);
        // The tapped position indexes activity.suitList, so that list must line up with the cells
        // of the list that was tapped.
        suit.setBitmap(BitmapFactory.decodeResource(activity.getResources(), activity.suitList.get(position)));
        activity.mainFrame.addView(suit, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        activity.views.add(suit);
        // The listener captures this particular suit, so a delete always removes the view it was
        // attached to.
        StickerView.OperationListener listener = new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                activity.mainFrame.removeView(suit);
                activity.views.remove(suit);
            }

            /**
             * The touched suit becomes the only one in edit mode.
             */
            @Override
            public void onEdit(StickerView stickerView) {
                // Clearing the previous edit mode before marking the new view is what leaves only
                // one suit in edit mode.
                activity.editModeCallback.exitEditMode();
                activity.stickerView = stickerView;
                stickerView.setInEdit(true);
            }
        };
        suit.setOperationListener(listener);
        // Calling onEdit directly makes the new suit active without waiting for a touch.
        listener.onEdit(suit);
    }
}
