/*
 * Robolectric tests for the share screen and the My Creations screen. Before each test, a real
 * 300x300 JPEG is written into the app's "Ganesha photo Editor" folder and its path is stored in
 * BitmapHolder.savedImagePath, which both screens read. The tests check the send intents for each
 * app, the full-screen preview dialog, the listing of saved images, and the navigation back home.
 */
package raldevia.ganeshphotoeditor.ganeshaphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static raldevia.ganeshphotoeditor.ganeshaphotoframe.Screens.assertOpens;
import static raldevia.ganeshphotoeditor.ganeshaphotoframe.Screens.next;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.MainActivity;
import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.My_Creation_Activity;
import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.Share_Activity;
import unnamed.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    File folder;
    File saved;

    @Before
    public void setUp() throws Exception {
        folder = new File(Environment.getExternalStorageDirectory(), "Ganesha photo Editor");
        folder.mkdirs();
        saved = new File(folder, "20261212_101500.jpeg");
        FileOutputStream out = new FileOutputStream(saved);
        Screens.picture(300, 300).compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        BitmapHolder.savedImagePath = saved.getAbsolutePath();
    }

    /**
     * Checks that the latest dialog is showing and that its iv_image holds a drawable.
     */
    static void assertFullScreenViewShown() {
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        assertNotNull(((ImageView) preview.findViewById(R.id.iv_image)).getDrawable());
    }

    @Test
    public void sharesToEachAppWithAContentUri() {
        Share_Activity share = Robolectric.buildActivity(Share_Activity.class).setup().get();
        // Buttons and package names are paired by index. Each click must send the file as a
        // content URI from the app's file provider, ending in the saved file's name.
        int[] buttons = {R.id.insticon, R.id.fbicon, R.id.wtsicon};
        String[] apps = {"com.instagram.android", "com.facebook.katana", "com.whatsapp"};
        for (int i = 0; i < buttons.length; i++) {
            share.findViewById(buttons[i]).performClick();
            Intent send = next(share);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(apps[i], send.getPackage());
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content", stream.getScheme());
            assertEquals("raldevia.ganeshphotoeditor.ganeshaphotoframe.fileprovider", stream.getAuthority());
            assertTrue(stream.getPath().endsWith(saved.getName()));
        }

        // The "more" button wraps a SEND intent in a chooser instead of naming an app.
        share.findViewById(R.id.moreicon).performClick();
        Intent chooser = next(share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // With checkActivities on, starting an activity that nothing resolves throws. So the
        // WhatsApp tap reaches its not-installed branch and shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        share.findViewById(R.id.wtsicon).performClick();
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewAndMyCreations() {
        Share_Activity share = Robolectric.buildActivity(Share_Activity.class).setup().get();
        // Tapping the preview opens the full-screen dialog. My Creations is then opened and the
        // share screen finishes.
        share.saveImageView.performClick();
        assertFullScreenViewShown();
        share.findViewById(R.id.my_cre).performClick();
        assertOpens(My_Creation_Activity.class, next(share));
        assertTrue(share.isFinishing());
    }

    @Test
    public void myCreationsListsLargeImagesOnly() throws Exception {
        // A 100-byte jpg and a 2000-byte txt are added, and only the saved JPEG is expected in the
        // list.
        FileOutputStream out = new FileOutputStream(new File(folder, "tiny.jpg"));
        out.write(new byte[100]);
        out.close();
        out = new FileOutputStream(new File(folder, "notes.txt"));
        out.write(new byte[2000]);
        out.close();

        My_Creation_Activity creations = Robolectric.buildActivity(My_Creation_Activity.class).setup().get();
        assertEquals(Arrays.asList(saved.getPath()), My_Creation_Activity.creationPaths);
        GridView grid = creations.findViewById(R.id.lv_my_creation);
        assertEquals(1, grid.getAdapter().getCount());
        // Clicking the single grid item must open the same full-screen preview.
        grid.performItemClick(null, 0, 0);
        assertFullScreenViewShown();

        creations.findViewById(R.id.Iv_back_creation).performClick();
        Intent home = next(creations);
        assertOpens(MainActivity.class, home);
        // The home intent must carry exactly NEW_TASK and CLEAR_TASK, with no other flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }
}
