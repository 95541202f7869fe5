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
        activity.editModeCallback.exitEditMode();
        StickerView suit = new StickerView(activity);
        suit.setBitmap(BitmapFactory.decodeResource(activity.getResources(), activity.suitList.get(position)));
        activity.mainFrame.addView(suit, new FrameLayout.LayoutParams(-1, -1));
        activity.views.add(suit);
        activity.stickerView = suit;
        suit.setInEdit(true);
    }
}
