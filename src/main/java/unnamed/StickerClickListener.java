/*
 * Builds a new StickerView from the drawable id at the tapped position and gives it its own
 * StickerOperationListener. It then adds the view on top of the frame's children and records it in
 * stickerViews. Finally it calls onEdit directly, as a touch on the sticker would, so the new
 * sticker starts out selected.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.Image_Edit_Activity2;
import raldevia.ganeshphotoeditor.ganeshaphotoframe.TextDemo.StickerView;

/**
 * Adds the tapped sticker to the frame and makes it the only one in edit mode.
 */
public class StickerClickListener implements AdapterView.OnItemClickListener {
    public Image_Edit_Activity2 activity;

    public StickerClickListener(Image_Edit_Activity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StickerView stickerView = new StickerView(activity);
        // Each tap decodes a fresh bitmap, scaled by decodeResource for the screen density.
        stickerView.setBitmap(BitmapFactory.decodeResource(activity.getResources(), activity.stickerIds.get(position)));
        StickerOperationListener listener = new StickerOperationListener(activity, stickerView);
        stickerView.setOperationListener(listener);
        // Added last, the sticker is drawn on top and is offered touches first; full size lets
        // StickerView centre it, while touches outside its bitmap still reach the stickers below.
        activity.mainFrame.addView(stickerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        activity.stickerViews.add(stickerView);
        listener.onEdit(stickerView);
    }
}
