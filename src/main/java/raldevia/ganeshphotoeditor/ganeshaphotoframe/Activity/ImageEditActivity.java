/*
 * Lets the user place a cut-out photo over a chosen background and outfit, then captures the
 * result. onCreate reads the source bitmap from BitmapHolder, wires every button to onClick, and
 * shows a scaled, clipped preview of it in cropImage. onClick toggles two horizontal pickers, one
 * for outfits and one for backgrounds, so that at most one is open. It can also mirror the preview
 * with a Y rotation, or open EraseActivity with request code 1, after which onActivityResult
 * rebuilds the preview from sourceBitmap. Done draws the main frame into a new bitmap, stores it
 * in BitmapHolder, records the frame size in the static fields and opens the next editor screen.
 */
package raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.Constant_pack.HorizontalListView;
import raldevia.ganeshphotoeditor.ganeshaphotoframe.R;
import raldevia.ganeshphotoeditor.ganeshaphotoframe.TextDemo.StickerView;

import java.util.ArrayList;

import unnamed.BackgroundAdapter;
import unnamed.BitmapHolder;
import unnamed.SuitItemClickListener;
import unnamed.DrawablePair;
import unnamed.BackgroundItemClickListener;
import unnamed.ImageTouchListener;
import unnamed.EditModeCallback;
import unnamed.SuitAdapter;
import unnamed.DrawableListBuilder;

public class ImageEditActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so other screens can read them through the class. onCreate sets them to the source
     * bitmap's size, and Done replaces them with the measured on-screen size of mainFrame.
     */
    public static int frameHeight;
    public static int frameWidth;
    /**
     * This class only ever sets it to true, on Done, so once a capture happens it stays true for
     * as long as the class stays loaded.
     */
    public static boolean isDone;
    /**
     * Copied from BitmapHolder.source in onCreate. createPreviewBitmap reads this field on every
     * call, so a later reassignment of it shows up the next time the preview is rebuilt.
     */
    public static Bitmap sourceBitmap;
    public LinearLayout bgButton;
    public ArrayList<DrawablePair> bgItems;
    public HorizontalListView bgListView;

    public ImageView bgImage;
    public Bitmap croppedBitmap;
    public ImageView cropImage;
    public LinearLayout doneButton;
    public LinearLayout eraserButton;
    public LinearLayout flipButton;
    /**
     * Tracks which way cropImage faces: true means rotationY is 360, which looks the same as 0,
     * and false means 180.
     */
    public boolean isUpright = true;

    public FrameLayout mainFrame;
    public Integer selectedIndex;
    public LinearLayout suitButton;
    public ArrayList<Integer> suitList;
    public HorizontalListView suitListView;

    public StickerView stickerView;

    /**
     * Every named button branch in onClick calls this first, so a sticker being edited leaves edit
     * mode before any panel change, screen change or capture. The null check lets it run while no
     * sticker view is set.
     */
    public EditModeCallback editModeCallback = new EditModeCallback() {
        @Override
        public void exitEditMode() {
            if (null != stickerView) {
                stickerView.setInEdit(false);
            }
        }
    };

    public ArrayList<View> views = new ArrayList<View>();


    public ImageEditActivity() {
    }

    // Rebuilds the preview after returning from the eraser screen
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the eraser screen started from onClick. The preview is rebuilt
        // whatever result code comes back, including a cancel.
        if (requestCode == 1) {
            croppedBitmap = createPreviewBitmap();
            mirrorBitmap(croppedBitmap);
            cropImage.setImageBitmap(croppedBitmap);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.eraser_btn:
                editModeCallback.exitEditMode();
                // Closes both pickers before leaving, so neither is still open when this screen
                // comes back.
                hideListViews();
                startActivityForResult(new Intent(ImageEditActivity.this, EraseActivity.class), 1);
                break;

            case R.id.main_frm:
                editModeCallback.exitEditMode();
                break;


            case R.id.suit_btn:
                editModeCallback.exitEditMode();
                // Hiding the background picker first keeps the two pickers from being open at the
                // same time.
                bgListView.setVisibility(View.GONE);
                // A second tap on the same button closes the picker.
                if (suitListView.getVisibility() == View.VISIBLE) {
                    suitListView.setVisibility(View.GONE);
                } else {

                    suitListView.setVisibility(View.VISIBLE);

                    // The outfit list and its adapter are recreated each time the picker opens.
                    // The last entry, bb_24, is added straight to the list rather than through
                    // DrawableListBuilder.
                    suitList = new ArrayList<Integer>();
                    DrawableListBuilder.addSuit(R.drawable.bb_1, suitList);
                    DrawableListBuilder.addSuit(R.drawable.bb_2, suitList);
                    DrawableListBuilder.addSuit(R.drawable.bb_3, suitList);
                    DrawableListBuilder.addSuit(R.drawable.bb_4, suitList);
                    DrawableListBuilder.addSuit(R.drawable.bb_5, suitList);
                    DrawableListBuilder.addSuit(R.drawable.bb_6, suitList);
                    DrawableListBuilder.addSuit(R.drawable.bb_7, suitList);
                    DrawableListBuilder.addSuit(R.drawable.bb_8, suitList);
                    DrawableListBuilder.addSuit(R.drawable.bb_9, suitList);
                    DrawableListBuilder.addSuit(R.drawable.bb_10, suitList);
                    DrawableListBuilder.addSuit(R.drawable.bb_11, suitList);
                    DrawableListBuilder.addSuit(R.drawable.bb_12, suitList);
                    DrawableListBuilder.addSuit(R.drawable.bb_13, suitList);
                    DrawableListBuilder.addSuit(R.drawable.bb_14, suitList);
                    DrawableListBuilder.addSuit(R.drawable.bb_15, suitList);
                    DrawableListBuilder.addSuit(R.drawable.bb_16, suitList);
                    DrawableListBuilder.addSuit(R.drawable.bb_17, suitList);
                    DrawableListBuilder.addSuit(R.drawable.bb_18, suitList);
                    DrawableListBuilder.addSuit(R.drawable.bb_19, suitList);
                    DrawableListBuilder.addSuit(R.drawable.bb_20, suitList);
                    DrawableListBuilder.addSuit(R.drawable.bb_21, suitList);
                    DrawableListBuilder.addSuit(R.drawable.bb_22, suitList);
                    DrawableListBuilder.addSuit(R.drawable.bb_23, suitList);
                    suitList.add(R.drawable.bb_24);


                    SuitAdapter dressAdapter = new SuitAdapter(this, suitList);
                    suitListView.setAdapter(dressAdapter);
                    suitListView.setOnItemClickListener(new SuitItemClickListener(this));
                }
                break;

            case R.id.bg_btn:
                editModeCallback.exitEditMode();
                suitListView.setVisibility(View.GONE);
                if (bgListView.getVisibility() == View.VISIBLE) {
                    bgListView.setVisibility(View.GONE);
                } else {
                    bgListView.setVisibility(View.VISIBLE);
                    // Each entry pairs two drawables, tm_bg_n with ntn. The list is rebuilt on
                    // every opening, and the fifteenth pair is built directly instead of through
                    // the helper.
                    bgItems = new ArrayList<DrawablePair>();

                    DrawableListBuilder.addBackground(R.drawable.tm_bg_1, R.drawable.nt1, bgItems);
                    DrawableListBuilder.addBackground(R.drawable.tm_bg_2, R.drawable.nt2, bgItems);
                    DrawableListBuilder.addBackground(R.drawable.tm_bg_3, R.drawable.nt3, bgItems);
                    DrawableListBuilder.addBackground(R.drawable.tm_bg_4, R.drawable.nt4, bgItems);
                    DrawableListBuilder.addBackground(R.drawable.tm_bg_5, R.drawable.nt5, bgItems);
                    DrawableListBuilder.addBackground(R.drawable.tm_bg_6, R.drawable.nt6, bgItems);
                    DrawableListBuilder.addBackground(R.drawable.tm_bg_7, R.drawable.nt7, bgItems);
                    DrawableListBuilder.addBackground(R.drawable.tm_bg_8, R.drawable.nt8, bgItems);
                    DrawableListBuilder.addBackground(R.drawable.tm_bg_9, R.drawable.nt9, bgItems);
                    DrawableListBuilder.addBackground(R.drawable.tm_bg_10, R.drawable.nt10, bgItems);
                    DrawableListBuilder.addBackground(R.drawable.tm_bg_11, R.drawable.nt11, bgItems);
                    DrawableListBuilder.addBackground(R.drawable.tm_bg_12, R.drawable.nt12, bgItems);
                    DrawableListBuilder.addBackground(R.drawable.tm_bg_13, R.drawable.nt13, bgItems);
                    DrawableListBuilder.addBackground(R.drawable.tm_bg_14, R.drawable.nt14, bgItems);
                    bgItems.add(new DrawablePair(R.drawable.tm_bg_15, R.drawable.nt15));

                    BackgroundAdapter adapter = new BackgroundAdapter(this, bgItems);
                    bgListView.setAdapter(adapter);
                    bgListView.setOnItemClickListener(new BackgroundItemClickListener(this));


                }
                break;

            case R.id.flip_btn:
                editModeCallback.exitEditMode();
                hideListViews();
                // Rotating the view, not the bitmap, flips what is shown while croppedBitmap keeps
                // its pixels. Setting 360 degrees makes it face the same way as 0.
                if (isUpright) {
                    cropImage.setRotationY(180);
                    isUpright = false;
                } else {
                    cropImage.setRotationY(360);
                    isUpright = true;
                }
                break;

            case R.id.done_btn:
                editModeCallback.exitEditMode();
                isDone = true;
                hideListViews();
                // From here on the static size fields describe the on-screen frame, not the source
                // bitmap, for whatever reads them next.
                frameWidth = mainFrame.getWidth();
                frameHeight = mainFrame.getHeight();

                // Bitmap.createBitmap throws IllegalArgumentException if mainFrame has zero width
                // or height, so this needs a laid-out frame. Drawing the frame captures mainFrame
                // and its child views as they are currently laid out and transformed.
                Bitmap b = Bitmap.createBitmap(mainFrame.getWidth(), mainFrame.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(b);
                mainFrame.draw(canvas);
                // The capture reaches the next screen through BitmapHolder rather than through the
                // Intent.
                BitmapHolder.croppedBitmap = b;
                startActivity(new Intent(ImageEditActivity.this, Image_Edit_Activity2.class));
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // BitmapHolder.source must be set before this screen starts, because the size reads below
        // dereference it.
        sourceBitmap = BitmapHolder.source;

        mainFrame = findViewById(R.id.main_frm);
        mainFrame.setOnClickListener(this);

        eraserButton = findViewById(R.id.eraser_btn);
        eraserButton.setOnClickListener(this);

        flipButton = findViewById(R.id.flip_btn);
        flipButton.setOnClickListener(this);

        bgButton = findViewById(R.id.bg_btn);
        bgButton.setOnClickListener(this);

        suitButton = findViewById(R.id.suit_btn);
        suitButton.setOnClickListener(this);

        doneButton = findViewById(R.id.done_btn);
        doneButton.setOnClickListener(this);

        bgImage = findViewById(R.id.bg_image);
        cropImage = findViewById(R.id.crop_image);
        cropImage.setOnTouchListener(new ImageTouchListener());

        suitListView = findViewById(R.id.suit_list);
        bgListView = findViewById(R.id.bg_list);

        frameWidth = sourceBitmap.getWidth();
        frameHeight = sourceBitmap.getHeight();

        // The preview is built and shown here once, and again after each return from the eraser.
        croppedBitmap = createPreviewBitmap();
        mirrorBitmap(croppedBitmap);
        cropImage.setImageBitmap(croppedBitmap);


    }

    public final Bitmap createPreviewBitmap() {
        System.out.println();
        // Sized from the source itself: after Done, frameWidth and frameHeight hold the on-screen
        // frame size.
        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();
        // For a 1000x1000 source the result is 800x700, while the source is scaled into a 900x900
        // rect from the top-left, so the rightmost 100 and bottom 200 drawn pixels are cut off.
        // The casts truncate, e.g. 333*0.8 = 266.4 gives 266. A source 1 pixel wide or 1 pixel
        // tall gives a zero dimension, and createBitmap throws.
        Bitmap b = Bitmap.createBitmap((int) (width * 0.8), (int) (height * 0.7), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        // A null source rect means the whole source bitmap is scaled into the destination rect.
        canvas.drawBitmap(sourceBitmap, null, new Rect(0, 0, (int) (width * 0.9), (int) (height * 0.9)), new Paint());
        return b;
    }

    /**
     * Closes both pickers; the eraser, flip and Done actions all call it.
     */
    public void hideListViews() {
        suitListView.setVisibility(View.GONE);
        bgListView.setVisibility(View.GONE);
    }

    /**
     * Builds a horizontally mirrored copy: the -1 x scale reverses the columns, and createBitmap
     * places the result back at 0,0. The source is left unchanged, and the mirrored pixels exist
     * only in the returned bitmap.
     */
    public final Bitmap mirrorBitmap(Bitmap src) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1, 1);
        Bitmap dst = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, false);
        // Tags the copy with the default density of 160 dpi, so views scale it as a
        // baseline-density image.
        dst.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        return dst;
    }


}
