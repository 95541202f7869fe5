package unnamed;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.Image_Edit_Activity2;

/**
 * Shows the colour being picked behind the dialog's text.
 */
public class BackColorChangedListener extends ColorChangedListener {

    public BackColorChangedListener(Image_Edit_Activity2.TextDailog dialog) {
        super(dialog);
    }

    @Override
    public void onColorChanged(int selectedColor) {
        // Only the background changes; the text colour is left as it is.
        activity.edtxt.setBackgroundColor(selectedColor);
    }
}
