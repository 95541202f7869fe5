/*
 * Robolectric tests for the crop screen and the free-crop screen, driven as a user would drive
 * them. The crop tests write a red-and-blue picture to the cache as a PNG and pass its file URI in
 * the "image_Uri" extra. They then press shape, ratio or rotate buttons followed by Done, and read
 * the result from the static BitmapHolder.bitmap. The free-crop tests instead put a picture in
 * BitmapHolder.bitmap, draw an outline with touch events, and read the cut from
 * BitmapHolder.source. Each test also checks which screen is started next and whether the current
 * one finishes.
 */
package raldevia.ganeshphotoeditor.ganeshaphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static raldevia.ganeshphotoeditor.ganeshaphotoframe.Screens.assertOpens;
import static raldevia.ganeshphotoeditor.ganeshaphotoframe.Screens.next;
import static raldevia.ganeshphotoeditor.ganeshaphotoframe.Screens.touch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.CropActivity;
import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.FreeCropActivity;
import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.ImageEditActivity;
import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.MainActivity;
import unnamed.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
public class CropTest {

    /**
     * PNG at quality 100 is lossless, so the pure red and blue pixels survive the round trip
     * through the file. setup() drives the activity through create, start and resume.
     */
    static CropActivity openCrop(int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        FileOutputStream out = new FileOutputStream(file);
        Screens.picture(width, height).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        Intent intent = new Intent().putExtra("image_Uri", "file://" + file.getAbsolutePath());
        return Robolectric.buildActivity(CropActivity.class, intent).setup().get();
    }

    /**
     * Buttons are pressed in the order given, then Done. The result comes from shared static
     * state, so it reflects the latest crop.
     */
    static Bitmap cropWith(CropActivity crop, int... buttons) {
        for (int button : buttons) {
            crop.findViewById(button).performClick();
        }
        crop.findViewById(R.id.buttonDone).performClick();
        return BitmapHolder.bitmap;
    }

    @Test
    public void sixteenByNineCropGoesToFreeCrop() throws Exception {
        // A 200x100 picture cropped to 16:9 keeps height 100 and gets width 100 * 16 / 9 ≈ 177.8.
        // The delta of 1 accepts either 177 or 178.
        CropActivity crop = openCrop(200, 100);
        Bitmap cropped = cropWith(crop, R.id.button16_9);
        assertEquals(100, cropped.getHeight());
        assertEquals(177.8, cropped.getWidth(), 1);
        assertEquals(Color.WHITE, crop.label16x9.getCurrentTextColor());
        assertOpens(FreeCropActivity.class, next(crop));
        assertTrue(crop.isFinishing());
    }

    @Test
    public void circleCropIsSquareWithTransparentCorners() throws Exception {
        // The circle's square takes the shorter side of 200x100, which is 100. Corner (0, 0) lies
        // outside the circle and is transparent, while the centre (50, 50) is opaque.
        Bitmap cropped = cropWith(openCrop(200, 100), R.id.buttonCircle);
        assertEquals(100, cropped.getWidth());
        assertEquals(100, cropped.getHeight());
        assertEquals(0, Color.alpha(cropped.getPixel(0, 0)));
        assertEquals(255, Color.alpha(cropped.getPixel(50, 50)));
    }

    @Test
    public void rotationTurnsThePictureAndBackGoesHome() throws Exception {
        // Rotating 200x100 a quarter turn right gives 100x200, with the old left (red) half on
        // top. Row 10 therefore reads red.
        Bitmap cropped = cropWith(openCrop(200, 100), R.id.buttonRotateRight, R.id.buttonFitImage);
        assertEquals(100, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
        assertEquals(Color.RED, cropped.getPixel(50, 10));

        // A fresh screen is used so that back is tested from the crop screen's initial state.
        CropActivity crop = openCrop(200, 100);
        crop.onBackPressed();
        assertOpens(MainActivity.class, next(crop));
    }

    @Test
    public void pictureThatCannotBeOpenedClosesTheScreen() {
        // The file is never created, so the URI points at nothing and the screen is expected to
        // close itself.
        File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png");
        Intent intent = new Intent().putExtra("image_Uri", "file://" + missing.getAbsolutePath());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        assertTrue(crop.isFinishing());
    }

    @Test
    public void pictureTallerThanTheScreenIsScaledToFit() throws Exception {
        // For a 1000x2000 picture, the height is scaled to the display height and the width keeps
        // the 1:2 ratio. For example, a display 800 px tall gives a width of 1000 * 800 / 2000 =
        // 400.
        CropActivity crop = openCrop(1000, 2000);
        Display display = crop.getWindowManager().getDefaultDisplay();
        Bitmap cropped = cropWith(crop, R.id.buttonFitImage);
        assertEquals(display.getHeight(), cropped.getHeight());
        assertEquals(1000 * display.getHeight() / 2000, cropped.getWidth());
    }

    @Test
    public void freeCropKeepsTheOutlinedPartOnly() {
        // Free crop reads its input from BitmapHolder.bitmap, so the picture is set before the
        // screen is built.
        BitmapHolder.bitmap = Screens.picture(100, 100);
        FreeCropActivity free = Robolectric.buildActivity(FreeCropActivity.class).setup().get();
        View image = free.findViewById(R.id.free_crop_image);
        // The touches trace a triangle at (10,10), (90,10) and (10,90), whose bounding box is
        // 80x80.
        touch(image, MotionEvent.ACTION_DOWN, 10, 10);
        touch(image, MotionEvent.ACTION_MOVE, 90, 10);
        touch(image, MotionEvent.ACTION_MOVE, 10, 90);
        touch(image, MotionEvent.ACTION_UP, 10, 90);
        free.findViewById(R.id.free_crop_done).performClick();

        // The free-crop result goes to BitmapHolder.source, not to BitmapHolder.bitmap.
        Bitmap cut = BitmapHolder.source;
        assertEquals(80, cut.getWidth(), 1);
        assertEquals(80, cut.getHeight(), 1);
        // Cut pixel (5, 5) is picture pixel (15, 15): inside the triangle and in the red half. Cut
        // pixel (75, 75) is picture pixel (85, 85), beyond the edge x + y = 100, so it is
        // transparent.
        assertEquals(Color.RED, cut.getPixel(5, 5));
        assertEquals(0, Color.alpha(cut.getPixel(75, 75)));
        assertOpens(ImageEditActivity.class, next(free));
    }

    @Test
    public void freeCropWithoutOutlineKeepsTheWholePicture() {
        BitmapHolder.bitmap = Screens.picture(100, 100);
        FreeCropActivity free = Robolectric.buildActivity(FreeCropActivity.class).setup().get();
        free.findViewById(R.id.free_crop_done).performClick();
        // assertSame checks that the very same bitmap object is passed on, not a copy.
        assertSame(BitmapHolder.bitmap, BitmapHolder.source);

        // A tap whose finger moves a pixel encloses no area either.
        free = Robolectric.buildActivity(FreeCropActivity.class).setup().get();
        View image = free.findViewById(R.id.free_crop_image);
        touch(image, MotionEvent.ACTION_DOWN, 40, 40);
        touch(image, MotionEvent.ACTION_MOVE, 41, 40);
        touch(image, MotionEvent.ACTION_UP, 41, 40);
        // Clearing source proves that the second Done sets it again, rather than the assert seeing
        // the value left from the first run.
        BitmapHolder.source = null;
        free.findViewById(R.id.free_crop_done).performClick();
        assertSame(BitmapHolder.bitmap, BitmapHolder.source);
        assertOpens(ImageEditActivity.class, next(free));
    }
}
