/*
 * AdListener subclass holding the creation screen; with no callback overridden, ad events get the
 * superclass's handling.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.My_Creation_Activity;

public class NativeAdEventListener extends AdListener {
    public My_Creation_Activity activity;

    public NativeAdEventListener(My_Creation_Activity activity) {
        this.activity = activity;
    }
}
