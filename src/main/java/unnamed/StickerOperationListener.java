/*
 * Binds one StickerView to Image_Edit_Activity2 so its delete and edit callbacks change that
 * activity's state. A delete takes the sticker out of both the activity's mainFrame and its
 * stickerViews list. An edit hands edit mode to the touched view and records it as
 * activity.activeSticker. The second constructor reaches the activity through a text dialog's
 * ownerActivity.
 */
package unnamed;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.Image_Edit_Activity2;
import raldevia.ganeshphotoeditor.ganeshaphotoframe.TextDemo.StickerView;

public class StickerOperationListener implements StickerView.OperationListener {
    public Image_Edit_Activity2 activity;
    public StickerView stickerView;

    public StickerOperationListener(Image_Edit_Activity2 activity, StickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
    }

    /**
     * The dialog's ownerActivity is cast, so an owner of any other type throws ClassCastException
     * here.
     */
    public StickerOperationListener(Image_Edit_Activity2.TextDailog dialog, StickerView stickerView) {
        this((Image_Edit_Activity2) dialog.ownerActivity, stickerView);
    }

    @Override
    public void onDeleteClick() {
        // Removal happens in both the frame and the list, so the views on screen and the
        // activity's record of them stay in step.
        activity.mainFrame.removeView(stickerView);
        activity.stickerViews.remove(stickerView);
    }

    /**
     * The touched sticker becomes the only one in edit mode.
     */
    @Override
    public void onEdit(StickerView view) {
        // The check handles the first edit, when there is no earlier sticker to switch off.
        if (activity.activeSticker != null) {
            activity.activeSticker.setInEdit(false);
        }
        // Switching the old sticker off comes first. If the touched view is already active, it is
        // set false and then true, so it ends up still in edit mode.
        activity.activeSticker = view;
        view.setInEdit(true);
    }
}
