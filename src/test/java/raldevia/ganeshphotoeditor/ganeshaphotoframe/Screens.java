/*
 * Static helpers shared by the screen tests. next and assertOpens read and check the screens a
 * test activity has started. shown pulls the bitmap out of an ImageView, tapCell and touch deliver
 * clicks and touches, and picture builds the red-and-blue test image whose colours the tests
 * assert.
 */
package raldevia.ganeshphotoeditor.ganeshaphotoframe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * What the tests do as a user or a device would: follow started screens, touch, make pictures.
 */
public class Screens {

    /**
     * Each call takes the next recorded intent off Robolectric's queue, so two calls return two
     * different starts. It returns null when nothing more was started.
     */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Only the component's class name is compared. An intent without a component makes
     * getComponent() return null, which throws.
     */
    public static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * Works only for ImageViews whose drawable is a BitmapDrawable; any other drawable fails the
     * cast.
     */
    public static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Taps a cell of a HorizontalListView.
     */
    public static void tapCell(View list, int position) {
        ((ViewGroup) ((ViewGroup) list).getChildAt(0)).getChildAt(position).performClick();
    }

    /**
     * The event has down time, event time and meta state all 0. It goes through
     * dispatchTouchEvent, so listeners and onTouchEvent both see it, and it is recycled
     * afterwards.
     */
    public static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Red on the left half, blue on the right.
     */
    public static Bitmap picture(int width, int height) {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        // Integer division picks the split. A width of 200 makes columns 100 to 199 blue, and a
        // width of 101 starts blue at column 50.
        new Canvas(picture).drawRect(width / 2, 0, width, height, blue);
        return picture;
    }
}
