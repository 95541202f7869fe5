/*
 * Finds the activity once, through the dialog's owner, then sets each picked colour on its edit
 * text; subclasses override onColorChanged to colour something else.
 */
package unnamed;

import com.flask.colorpicker.OnColorChangedListener;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.Image_Edit_Activity2;

/**
 * Shows the colour being picked on the dialog's text.
 */
public class ColorChangedListener implements OnColorChangedListener {
    public Image_Edit_Activity2 activity;

    public ColorChangedListener(Image_Edit_Activity2.TextDailog dialog) {
        // Throws ClassCastException if the owner is another activity.
        activity = (Image_Edit_Activity2) dialog.ownerActivity;
    }

    @Override
    public void onColorChanged(int selectedColor) {
        activity.edtxt.setTextColor(selectedColor);
    }
}
