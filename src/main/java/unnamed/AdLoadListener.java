/*
 * AdListener subclass that holds its edit activity but overrides no callback, so every ad event
 * gets the superclass's handling.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.Image_Edit_Activity2;

public class AdLoadListener extends AdListener {
    public Image_Edit_Activity2 activity;

    public AdLoadListener(Image_Edit_Activity2 activity) {
        this.activity = activity;
    }
}
