package unnamed;

import android.graphics.Bitmap;

/**
 * Hands pictures and the saved path from one screen to the next, so large bitmaps stay out of
 * intents.
 */
public class BitmapHolder {
    /**
     * Static, so values are shared by all screens until replaced.
     */
    public static Bitmap bitmap;
    public static Bitmap source;
    public static Bitmap croppedBitmap;
    public static String savedImagePath;
}
