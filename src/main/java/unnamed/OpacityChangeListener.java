/*
 * Applies the seekbar progress as the overlay's alpha on every change, whether the user or code
 * made it; the start and stop of tracking do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.Image_Edit_Activity2;

/**
 * The seekbar runs 0..255, the overlay's image alpha.
 */
public class OpacityChangeListener implements SeekBar.OnSeekBarChangeListener {
    public Image_Edit_Activity2 activity;

    public OpacityChangeListener(Image_Edit_Activity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // 0 is invisible, 255 opaque, and e.g. 128 about half.
        activity.ganeshOverlay.setImageAlpha(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
