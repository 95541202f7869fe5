/*
 * Robolectric tests for the frame editor ImageEditActivity. They cover background and suit
 * choices, the list buttons opening and closing each other, dragging and flipping the photo,
 * handing the frame to the decorating screen, and a full eraser round trip. Every test starts from
 * a freshly built editor over a 200x200 red-and-blue picture placed in BitmapHolder.source.
 */
package raldevia.ganeshphotoeditor.ganeshaphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static raldevia.ganeshphotoeditor.ganeshaphotoframe.Screens.assertOpens;
import static raldevia.ganeshphotoeditor.ganeshaphotoframe.Screens.next;
import static raldevia.ganeshphotoeditor.ganeshaphotoframe.Screens.shown;
import static raldevia.ganeshphotoeditor.ganeshaphotoframe.Screens.tapCell;
import static raldevia.ganeshphotoeditor.ganeshaphotoframe.Screens.touch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.EraseActivity;
import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.ImageEditActivity;
import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.Image_Edit_Activity2;
import raldevia.ganeshphotoeditor.ganeshaphotoframe.TextDemo.StickerView;
import unnamed.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
public class FrameEditorTest {
    ImageEditActivity editor;

    @Before
    public void setUp() {
        // The picture is stored before the activity is built, so the editor has it when it starts.
        BitmapHolder.source = Screens.picture(200, 200);
        editor = Robolectric.buildActivity(ImageEditActivity.class).setup().get();
    }

    @Test
    public void backgroundAndSuitGoOnTheFrame() {
        editor.findViewById(R.id.bg_btn).performClick();
        // Background cell position 2 is expected to show drawable nt3.
        tapCell(editor.bgListView, 2);
        Bitmap background = BitmapFactory.decodeResource(editor.getResources(), R.drawable.nt3);
        assertEquals(background.getPixel(0, 0), shown(editor.bgImage).getPixel(0, 0));

        // The child count is recorded so the new suit is found at exactly that index in the frame.
        int children = editor.mainFrame.getChildCount();
        editor.findViewById(R.id.suit_btn).performClick();
        tapCell(editor.suitListView, 0);
        StickerView suit = (StickerView) editor.mainFrame.getChildAt(children);
        assertSame(suit, editor.stickerView);
        assertTrue(suit.inEdit);
        assertTrue(editor.views.contains(suit));
        // Tapping the frame itself must take the suit out of edit mode.
        editor.findViewById(R.id.main_frm).performClick();
        assertFalse(suit.inEdit);
    }

    @Test
    public void touchedSuitBecomesActiveAndItsCornerDeletesIt() {
        editor.findViewById(R.id.suit_btn).performClick();
        tapCell(editor.suitListView, 0);
        tapCell(editor.suitListView, 1);
        // The looper is idled so posted work from the two additions has run before edit state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        StickerView first = (StickerView) editor.views.get(0);
        StickerView second = (StickerView) editor.views.get(1);
        // Adding the second suit calls exitEditMode, which switches the first one off.
        assertFalse(first.inEdit);

        RectF bounds = first.bitmapBounds();
        touch(first, MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY());
        assertSame(first, editor.stickerView);
        assertTrue(first.inEdit);
        assertFalse(second.inEdit);
        // The top-left corner of the bitmap bounds is the delete spot. The suit must leave both
        // the frame and views.
        touch(first, MotionEvent.ACTION_DOWN, bounds.left, bounds.top);
        assertEquals(-1, editor.mainFrame.indexOfChild(first));
        assertFalse(editor.views.contains(first));
    }

    @Test
    public void listsCloseEachOtherAndToggle() {
        // Opening one list closes the other, and pressing the same button again hides its list.
        // There are 15 background cells and 24 suit cells.
        editor.findViewById(R.id.bg_btn).performClick();
        assertEquals(View.VISIBLE, editor.bgListView.getVisibility());
        assertEquals(15, ((ViewGroup) editor.bgListView.getChildAt(0)).getChildCount());
        editor.findViewById(R.id.suit_btn).performClick();
        assertEquals(View.GONE, editor.bgListView.getVisibility());
        assertEquals(View.VISIBLE, editor.suitListView.getVisibility());
        assertEquals(24, ((ViewGroup) editor.suitListView.getChildAt(0)).getChildCount());
        editor.findViewById(R.id.suit_btn).performClick();
        assertEquals(View.GONE, editor.suitListView.getVisibility());
    }

    @Test
    public void photoMovesAndFlips() {
        // A drag from (10,10) to (40,25) moves the photo by the difference, 30 across and 15 down.
        touch(editor.cropImage, MotionEvent.ACTION_DOWN, 10, 10);
        touch(editor.cropImage, MotionEvent.ACTION_MOVE, 40, 25);
        assertEquals(30, editor.cropImage.getTranslationX(), 0.01);
        assertEquals(15, editor.cropImage.getTranslationY(), 0.01);
        // Each flip adds 180 to rotationY without wrapping, so two flips give 360 rather than 0.
        editor.findViewById(R.id.flip_btn).performClick();
        assertEquals(180, editor.cropImage.getRotationY(), 0);
        editor.findViewById(R.id.flip_btn).performClick();
        assertEquals(360, editor.cropImage.getRotationY(), 0);
    }

    @Test
    public void doneHandsTheFrameToTheDecoratingScreen() {
        // Done renders the frame into BitmapHolder.croppedBitmap at the frame's exact size.
        editor.findViewById(R.id.done_btn).performClick();
        Bitmap frame = BitmapHolder.croppedBitmap;
        assertTrue(editor.mainFrame.getWidth() > 0);
        assertEquals(editor.mainFrame.getWidth(), frame.getWidth());
        assertEquals(editor.mainFrame.getHeight(), frame.getHeight());
        Intent decorate = next(editor);
        assertOpens(Image_Edit_Activity2.class, decorate);

        // The decorating screen must show that very bitmap object, not a copy.
        Image_Edit_Activity2 screen = Robolectric.buildActivity(Image_Edit_Activity2.class, decorate).setup().get();
        assertSame(frame, shown(screen.firstDoneImage));
    }

    @Test
    public void eraserClearsWhatTheFingerPasses() {
        // The eraser is started for a result with request code 1.
        editor.findViewById(R.id.eraser_btn).performClick();
        ShadowActivity.IntentForResult erase = shadowOf(editor).getNextStartedActivityForResult();
        assertOpens(EraseActivity.class, erase.intent);
        assertEquals(1, erase.requestCode);

        EraseActivity eraser = Robolectric.buildActivity(EraseActivity.class, erase.intent).setup().get();
        View image = eraser.findViewById(R.id.erase_image);
        // A drag along y = 20 from x = 20 to x = 60 passes over (40, 20). The erased result is
        // written into the static ImageEditActivity.sourceBitmap.
        touch(image, MotionEvent.ACTION_DOWN, 20, 20);
        touch(image, MotionEvent.ACTION_MOVE, 60, 20);
        eraser.findViewById(R.id.erase_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(eraser).getResultCode());
        assertEquals(0, Color.alpha(ImageEditActivity.sourceBitmap.getPixel(40, 20)));
        // Pixel (150, 150) lies in the blue right half, away from the stroke, so it stays
        // unchanged.
        assertEquals(Color.BLUE, ImageEditActivity.sourceBitmap.getPixel(150, 150));

        // Returning RESULT_OK to the editor makes it redraw the preview from the erased source.
        shadowOf(editor).receiveResult(erase.intent, Activity.RESULT_OK, null);
        // The preview draws the 200 px source into 180 px, so (40, 20) lands at (36, 18).
        assertEquals(0, Color.alpha(shown(editor.cropImage).getPixel(36, 18)));
        // The centre of the preview was never touched by the stroke, so it stays opaque.
        assertNotEquals(0, Color.alpha(shown(editor.cropImage).getPixel(100, 100)));
    }
}
