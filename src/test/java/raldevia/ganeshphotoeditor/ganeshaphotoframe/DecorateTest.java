/*
 * Robolectric tests for the decorating screen Image_Edit_Activity2. They cover overlays and their
 * opacity, stickers, the text dialog's styles and colour pickers, and saving to a JPEG before
 * sharing. Every test starts from a freshly built screen over a 200x100 red-and-blue picture
 * placed in BitmapHolder.croppedBitmap. Work the screen posts to the main looper is run with
 * idle() before the state is checked.
 */
package raldevia.ganeshphotoeditor.ganeshaphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static raldevia.ganeshphotoeditor.ganeshaphotoframe.Screens.assertOpens;
import static raldevia.ganeshphotoeditor.ganeshaphotoframe.Screens.next;
import static raldevia.ganeshphotoeditor.ganeshaphotoframe.Screens.shown;
import static raldevia.ganeshphotoeditor.ganeshaphotoframe.Screens.tapCell;
import static raldevia.ganeshphotoeditor.ganeshaphotoframe.Screens.touch;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.flask.colorpicker.ColorPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.ImageEditActivity;
import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.Image_Edit_Activity2;
import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.Share_Activity;
import raldevia.ganeshphotoeditor.ganeshaphotoframe.TextDemo.StickerView;
import unnamed.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
public class DecorateTest {
    Image_Edit_Activity2 screen;

    @Before
    public void setUp() {
        // The static flag is reset so a value left by an earlier test does not carry over.
        ImageEditActivity.isDone = false;
        // The picture is stored before the activity is built, so it is present when the screen
        // starts.
        BitmapHolder.croppedBitmap = Screens.picture(200, 100);
        screen = Robolectric.buildActivity(Image_Edit_Activity2.class).setup().get();
    }

    /**
     * This runs everything queued on the paused main looper, so posted work has taken effect
     * before the asserts.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the text dialog, types the text, presses done, and returns the screen's dialog for
     * later checks.
     */
    Image_Edit_Activity2.TextDailog openTextWith(String text) {
        screen.findViewById(R.id.text_btn).performClick();
        idle();
        screen.edt_ed.setText(text);
        screen.done.performClick();
        idle();
        return screen.textDailog;
    }

    /**
     * The colour picker is taken as the first child of the latest alert dialog's custom view.
     */
    ColorPickerView openPicker(int button) {
        screen.textDailog.findViewById(button).performClick();
        return (ColorPickerView) ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(0);
    }

    @Test
    public void overlayAndItsOpacity() {
        screen.findViewById(R.id.overlay_btn).performClick();
        // A list's first child is the row that holds its cells, so the row's child count is the
        // number of overlays.
        assertEquals(15, ((ViewGroup) screen.mainOverlayList.getChildAt(0)).getChildCount());
        // Cell position 4, the fifth cell, is expected to show drawable o_5. This is checked by
        // comparing the top-left pixel.
        tapCell(screen.mainOverlayList, 4);
        Bitmap overlay = BitmapFactory.decodeResource(screen.getResources(), R.drawable.o_5);
        assertEquals(overlay.getPixel(0, 0), shown(screen.ganeshOverlay).getPixel(0, 0));

        // The opacity button toggles the seek bar's layout. Progress 100 must come out as an image
        // alpha of 100.
        screen.findViewById(R.id.opacity_btn).performClick();
        assertEquals(View.VISIBLE, screen.mainOverlayopicityLay.getVisibility());
        screen.overlayOpacitySeek.setProgress(100);
        assertEquals(100, screen.ganeshOverlay.getImageAlpha());
        screen.findViewById(R.id.opacity_btn).performClick();
        assertEquals(View.GONE, screen.mainOverlayopicityLay.getVisibility());
    }

    @Test
    public void stickersAddTakeTurnsAndDelete() {
        screen.findViewById(R.id.sticker_btn).performClick();
        assertEquals(26, ((ViewGroup) screen.allStickList.getChildAt(0)).getChildCount());
        // After two taps, the second sticker is active and the first has been switched out of edit
        // mode by the listener's onEdit.
        tapCell(screen.allStickList, 0);
        tapCell(screen.allStickList, 1);
        idle();
        StickerView first = (StickerView) screen.stickerViews.get(0);
        StickerView second = (StickerView) screen.stickerViews.get(1);
        assertSame(second, screen.activeSticker);
        assertFalse(first.inEdit);

        // A touch at the bitmap's centre selects the first sticker. A touch at its top-left corner
        // deletes it from both the frame and stickerViews.
        RectF bounds = first.bitmapBounds();
        touch(first, MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY());
        assertSame(first, screen.activeSticker);
        assertFalse(second.inEdit);
        touch(first, MotionEvent.ACTION_DOWN, bounds.left, bounds.top);
        assertEquals(-1, screen.mainFrame.indexOfChild(first));
        assertEquals(1, screen.stickerViews.size());
    }

    @Test
    public void typedTextBecomesASticker() {
        // Pressing done with empty text sets an error on the input and keeps the input layout
        // open.
        screen.findViewById(R.id.text_btn).performClick();
        screen.done.performClick();
        assertEquals("Please Enter Text", screen.edt_ed.getError().toString());
        assertEquals(View.VISIBLE, screen.edtxtLayout.getVisibility());

        Image_Edit_Activity2.TextDailog dialog = openTextWith("Jai Ganesh");
        assertEquals("Jai Ganesh", screen.edtxt.getText().toString());
        assertEquals(View.GONE, screen.edtxtLayout.getVisibility());
        // The child count is recorded so that the sticker added by backText is found at exactly
        // that index.
        int children = screen.mainFrame.getChildCount();
        screen.backText.performClick();
        StickerView text = (StickerView) screen.mainFrame.getChildAt(children);
        assertTrue(text.bitmap.getWidth() > 0);
        // The text sticker's bitmap must be non-empty and narrower than the frame.
        assertTrue(text.bitmap.getWidth() < screen.frameLayout.getWidth());
        assertSame(text, screen.activeSticker);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void textStyles() {
        Image_Edit_Activity2.TextDailog dialog = openTextWith("Om");
        screen.fontSpinner.setSelection(7);
        // Spinner selection callbacks are posted, so the looper is idled before the typeface is
        // checked.
        idle();
        assertNotNull(screen.edtxt.getTypeface());
        screen.sizeSeek.setProgress(50);
        assertEquals(50, screen.edtxt.getTextSize(), 0.5);
        // Gradient installs some shader. Texture cell 1 installs a BitmapShader, and cell 0
        // removes any shader.
        screen.gradient.performClick();
        assertNotNull(screen.edtxt.getPaint().getShader());
        tapCell(screen.hlvTexture, 1);
        assertTrue(screen.edtxt.getPaint().getShader() instanceof BitmapShader);
        tapCell(screen.hlvTexture, 0);
        assertNull(screen.edtxt.getPaint().getShader());
        // Emboss adds a mask filter, and normal clears it again.
        screen.rg.check(R.id.rb_emboss);
        assertNotNull(screen.edtxt.getPaint().getMaskFilter());
        screen.rg.check(R.id.rb_normal);
        assertNull(screen.edtxt.getPaint().getMaskFilter());
        screen.dismissImage.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void textColoursNeedText() {
        // Before any text exists, the colour button only shows a toast.
        screen.findViewById(R.id.text_btn).performClick();
        screen.colorPicker.performClick();
        assertEquals("Text Is Not Found, Please Insert Text First.", ShadowToast.getTextOfLatestToast());

        openTextWith("Om");
        ColorPickerView picker = openPicker(R.id.colorpic);
        // Tapping swatch 4 recolours the text at once, and the positive button keeps that colour.
        picker.getChildAt(4).performClick();
        assertEquals((int) picker.colors[4], screen.edtxt.getCurrentTextColor());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals((int) picker.colors[4], screen.edtxt.getCurrentTextColor());

        // The background picker sets the text's background to a ColorDrawable of the chosen
        // swatch.
        picker = openPicker(R.id.text_back_color);
        picker.getChildAt(2).performClick();
        assertEquals((int) picker.colors[2], ((ColorDrawable) screen.edtxt.getBackground()).getColor());
    }

    @Test
    public void saveWritesJpegAndOpensShare() {
        // Saving writes to "Ganesha photo Editor" under external storage. The file name is eight
        // digits, an underscore, six digits and ".jpeg", and the file must decode as an image.
        screen.findViewById(R.id.save_btn).performClick();
        File saved = new File(BitmapHolder.savedImagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Ganesha photo Editor").getAbsolutePath(), saved.getParent());
        assertTrue(saved.getName().matches("\\d{8}_\\d{6}\\.jpeg"));
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        // The first broadcast asks the media scanner to index the saved file's URI.
        Intent scan = shadowOf(screen.getApplication()).getBroadcastIntents().get(0);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());

        Intent share = next(screen);
        assertOpens(Share_Activity.class, share);
        // The share screen, built from the forwarded intent, must open the same file and show it.
        Share_Activity shareScreen = Robolectric.buildActivity(Share_Activity.class, share).setup().get();
        assertEquals(saved, shareScreen.mainImageFile);
        assertNotNull(shareScreen.saveImageView.getDrawable());
    }

    @Test
    public void saveTrimsTheTransparentBorder() {
        // With the overlay removed, only the 200x100 picture is drawn, so the saved image can be
        // trimmed to it.
        screen.ganeshOverlay.setImageDrawable(null);
        screen.findViewById(R.id.save_btn).performClick();
        Bitmap trimmed = BitmapHolder.croppedBitmap;
        int frameWidth = screen.mainFrame.getWidth();
        // The frame must be taller than the picture for the trim to show. A 2:1 picture in a frame
        // 720 px wide trims to 720x360, within 2 px.
        assertTrue(screen.mainFrame.getHeight() > frameWidth / 2 + 10);
        assertEquals(frameWidth, trimmed.getWidth());
        assertEquals(frameWidth / 2, trimmed.getHeight(), 2);
    }
}
