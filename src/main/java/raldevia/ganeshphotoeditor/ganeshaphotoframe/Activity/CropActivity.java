/*
 * Lets the user crop a picture given by a content Uri and hands the result to FreeCropActivity.
 * onCreate binds the crop view, the option buttons and their icon and label views, then decodes
 * the picture named by the "image_Uri" extra and starts in square mode. One shared click listener
 * dispatches on view id: the rotate buttons turn the image and the option buttons change the crop
 * mode. Done takes the cropped bitmap, scales it to fit the display and stores it in the static
 * BitmapHolder.bitmap before opening FreeCropActivity. resetButtonColors, run by every listener
 * case, tints all option icons and labels white.
 */
package raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.R;

import com.isseiaoki.simplecropview.CropImageView;

import java.io.IOException;
import java.io.InputStream;

import unnamed.BitmapHolder;
import unnamed.DrawableListBuilder;

public class CropActivity extends AppCompatActivity {

    /**
     * Content Uri parsed from the "image_Uri" extra; onCreate reads from it once to decode the
     * bitmap.
     */
    public Uri imageUri;
    public CropImageView cropView;
    /**
     * One icon and one label per crop option, bound in onCreate before any click can arrive;
     * resetButtonColors reads all of them, so they must be non-null by then.
     */
    public ImageView icon1x1, iconCircleSquare, icon16x9, icon9x16, iconCircle, iconFitImage, icon4x3, icon3x4, iconCustom, iconFree;
    public TextView label1x1, labelCircleSquare, label16x9, label9x16, labelCircle, labelFitImage, label4x3, label3x4, labelCustom, labelFree;
    /**
     * The full decoded picture given to the crop view; if it is null, onCreate finishes the
     * activity.
     */
    public Bitmap bitmap;


    /**
     * Static, so it is shared by all instances and stays set after this activity finishes; here
     * only the Done case sets it, always to true.
     */
    public static boolean cropConfirmed = false;

    @Override
    public void onBackPressed() {
        // super finishes this activity, then MainActivity is opened. The on-screen back button
        // (Iv_back_crop) only finishes and does not open it.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),MainActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        cropView = (CropImageView) findViewById(R.id.cropImageView);





        // button click events
        findViewById(R.id.buttonDone).setOnClickListener(clickListener);
        findViewById(R.id.Iv_back_crop).setOnClickListener(clickListener);
        findViewById(R.id.buttonRotateLeft).setOnClickListener(clickListener);
        findViewById(R.id.buttonRotateRight).setOnClickListener(clickListener);
        // Registering the same listener again on Done and on the rotate buttons just replaces it
        // with itself, so each click still triggers once.
        findViewById(R.id.buttonDone).setOnClickListener(clickListener);
        findViewById(R.id.buttonFitImage).setOnClickListener(clickListener);
        findViewById(R.id.button1_1).setOnClickListener(clickListener);
        findViewById(R.id.button3_4).setOnClickListener(clickListener);
        findViewById(R.id.button4_3).setOnClickListener(clickListener);
        findViewById(R.id.button9_16).setOnClickListener(clickListener);
        findViewById(R.id.button16_9).setOnClickListener(clickListener);
        findViewById(R.id.buttonFree).setOnClickListener(clickListener);
        findViewById(R.id.buttonRotateLeft).setOnClickListener(clickListener);
        findViewById(R.id.buttonRotateRight).setOnClickListener(clickListener);
        findViewById(R.id.buttonCustom).setOnClickListener(clickListener);
        findViewById(R.id.buttonCircle).setOnClickListener(clickListener);
        findViewById(R.id.buttonShowCircleButCropAsSquare).setOnClickListener(clickListener);

        //buttons labels and imageview
        labelFree = (TextView) findViewById(R.id.tv_free);
        iconFree = (ImageView) findViewById(R.id.iv_free);
        label1x1 = (TextView) findViewById(R.id.tv_one11);
        icon1x1 = (ImageView) findViewById(R.id.iv_one11);
        labelFitImage = (TextView) findViewById(R.id.tv_fitImage);
        iconFitImage = (ImageView) findViewById(R.id.iv_fitImage);
        label3x4 = (TextView) findViewById(R.id.tv_34);
        icon3x4 = (ImageView) findViewById(R.id.iv_34);
        label4x3 = (TextView) findViewById(R.id.tv_43);
        icon4x3 = (ImageView) findViewById(R.id.iv_43);
        label9x16 = (TextView) findViewById(R.id.tv_916);
        icon9x16 = (ImageView) findViewById(R.id.iv_916);
        label16x9 = (TextView) findViewById(R.id.tv_169);
        icon16x9 = (ImageView) findViewById(R.id.iv_169);
        labelCustom = (TextView) findViewById(R.id.tv_custom);
        iconCustom = (ImageView) findViewById(R.id.iv_custom);
        labelCircle = (TextView) findViewById(R.id.tv_circle);
        iconCircle = (ImageView) findViewById(R.id.iv_circle);
        labelCircleSquare = (TextView) findViewById(R.id.tv_squrecircle);
        iconCircleSquare = (ImageView) findViewById(R.id.iv_squrecircle);


        // Square is the starting mode, the same as picking the 1:1 option.
        cropView.setCropMode(CropImageView.CropMode.SQUARE);
        // The caller must pass the picture's Uri as a string in the "image_Uri" extra.
        imageUri = Uri.parse(getIntent().getStringExtra("image_Uri"));

        // try-with-resources closes the stream whether decoding succeeds or throws; decodeStream
        // returns null for data it can't decode, which the check below catches.
        try (InputStream imageStream = getContentResolver().openInputStream(imageUri)) {
            bitmap = BitmapFactory.decodeStream(imageStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A picture that could not be opened or read leaves nothing to crop.
        if (bitmap == null) {
            finish();
            return;
        }
        cropView.setImageBitmap(bitmap);

    }


    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.buttonRotateLeft:
                    resetButtonColors(CropActivity.this);
                    // Left rotates by minus 90 degrees and right by plus 90; the crop frame keeps
                    // the current mode.
                    cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                    break;

                case R.id.buttonRotateRight:
                    resetButtonColors(CropActivity.this);
                    cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                    break;

                case R.id.Iv_back_crop:
                    resetButtonColors(CropActivity.this);
                    finish();
                    break;

                case R.id.buttonFitImage:

                    resetButtonColors(CropActivity.this);
                    cropView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                    break;
                case R.id.button1_1:
                    resetButtonColors(CropActivity.this);
                    cropView.setCropMode(CropImageView.CropMode.SQUARE);
                    break;
                case R.id.button3_4:
                    resetButtonColors(CropActivity.this);
                    cropView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                    break;
                case R.id.button4_3:
                    resetButtonColors(CropActivity.this);
                    cropView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                    break;
                case R.id.button9_16:
                    resetButtonColors(CropActivity.this);
                    cropView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                    break;
                case R.id.button16_9:
                    resetButtonColors(CropActivity.this);
                    cropView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                    break;
                case R.id.buttonFree:
                    resetButtonColors(CropActivity.this);
                    cropView.setCropMode(CropImageView.CropMode.FREE);
                    break;
                case R.id.buttonCustom:
                    resetButtonColors(CropActivity.this);
                    // Sets a frame with a 7:5 width-to-height ratio, so a frame 700 px wide is 500
                    // px high.
                    cropView.setCustomRatio(7, 5);
                    break;

                case R.id.buttonCircle:
                    resetButtonColors(CropActivity.this);
                    cropView.setCropMode(CropImageView.CropMode.CIRCLE);
                    break;

                case R.id.buttonShowCircleButCropAsSquare:
                    resetButtonColors(CropActivity.this);
                    cropView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
                    break;

                case R.id.buttonDone:
                    // Set before the crop is taken, so it is already true even if a later step
                    // throws.
                    cropConfirmed = true;
                    resetButtonColors(CropActivity.this);
                    // The crop is kept in a static slot that outlives this activity and is
                    // replaced by each scaling step below.
                    BitmapHolder.bitmap = cropView.getCroppedBitmap();
                    // Display width and height in pixels, used as the upper bounds for the scaled
                    // result.
                    Display display = getWindowManager().getDefaultDisplay();
                    int Screen_width = display.getWidth();
                    int Screen_Height = display.getHeight();

                    // Scale the cropped bitmap down to fit the screen, keeping its aspect ratio
                    if (BitmapHolder.bitmap.getHeight() > BitmapHolder.bitmap.getWidth()) {
                        if (BitmapHolder.bitmap.getHeight() > Screen_Height) {
                            // Passing false as the filter flag selects nearest-pixel sampling
                            // instead of bilinear smoothing.
                            BitmapHolder.bitmap = Bitmap
                                    .createScaledBitmap(
                                            BitmapHolder.bitmap,
                                            BitmapHolder.bitmap.getWidth()
                                                    * Screen_Height
                                                    / BitmapHolder.bitmap.getHeight(),
                                            Screen_Height, false);
                        }
                        if (BitmapHolder.bitmap.getWidth() > Screen_width) {
                            BitmapHolder.bitmap = Bitmap
                                    .createScaledBitmap(
                                            BitmapHolder.bitmap,
                                            Screen_width,
                                            BitmapHolder.bitmap.getHeight()
                                                    * Screen_width
                                                    / BitmapHolder.bitmap.getWidth(),
                                            false);
                        }
                    } else {
                        // Width at least equal to height: on a 1080x1920 screen, a 3000x1500 crop
                        // becomes 1080 by 1500*1080/3000 = 540, and since 540 fits, the height
                        // check changes nothing.
                        if (BitmapHolder.bitmap.getWidth() > Screen_width) {
                            BitmapHolder.bitmap = Bitmap
                                    .createScaledBitmap(
                                            BitmapHolder.bitmap,
                                            Screen_width,
                                            BitmapHolder.bitmap.getHeight()
                                                    * Screen_width
                                                    / BitmapHolder.bitmap.getWidth(),
                                            false);
                        }
                        if (BitmapHolder.bitmap.getHeight() > Screen_Height) {
                            BitmapHolder.bitmap = Bitmap
                                    .createScaledBitmap(
                                            BitmapHolder.bitmap,
                                            BitmapHolder.bitmap.getWidth()
                                                    * Screen_Height
                                                    / BitmapHolder.bitmap.getHeight(),
                                            Screen_Height, false);
                        }
                    }



                    // FreeCropActivity is started without extras; the bitmap is handed over only
                    // through BitmapHolder.bitmap.
                    startActivity(new Intent(CropActivity.this, FreeCropActivity.class));
                    resetButtonColors(CropActivity.this);
                    // finish removes this screen from the back stack once the next one has been
                    // started.
                    finish();

                    break;
            }
        }
    };

    /**
     * Static helper that takes the activity explicitly. It tints the ten option icons with
     * DrawableListBuilder.setIconTint and the ten labels with setLabelTint, each with
     * R.color.white. Because every listener case calls it, all options look the same after any
     * action.
     */
    public static void resetButtonColors(CropActivity activity) {
        DrawableListBuilder.setIconTint(activity, R.color.white, activity.iconFree);
        DrawableListBuilder.setIconTint(activity, R.color.white, activity.icon1x1);
        DrawableListBuilder.setIconTint(activity, R.color.white, activity.iconFitImage);
        DrawableListBuilder.setIconTint(activity, R.color.white, activity.icon3x4);
        DrawableListBuilder.setIconTint(activity, R.color.white, activity.icon4x3);
        DrawableListBuilder.setIconTint(activity, R.color.white, activity.icon9x16);
        DrawableListBuilder.setIconTint(activity, R.color.white, activity.icon16x9);
        DrawableListBuilder.setIconTint(activity, R.color.white, activity.iconCustom);
        DrawableListBuilder.setIconTint(activity, R.color.white, activity.iconCircle);
        DrawableListBuilder.setIconTint(activity, R.color.white, activity.iconCircleSquare);
        DrawableListBuilder.setLabelTint(activity, R.color.white, activity.labelFree);
        DrawableListBuilder.setLabelTint(activity, R.color.white, activity.label1x1);
        DrawableListBuilder.setLabelTint(activity, R.color.white, activity.labelFitImage);
        DrawableListBuilder.setLabelTint(activity, R.color.white, activity.label4x3);
        DrawableListBuilder.setLabelTint(activity, R.color.white, activity.label3x4);
        DrawableListBuilder.setLabelTint(activity, R.color.white, activity.labelCustom);
        DrawableListBuilder.setLabelTint(activity, R.color.white, activity.labelCircle);
        DrawableListBuilder.setLabelTint(activity, R.color.white, activity.labelCircleSquare);
        DrawableListBuilder.setLabelTint(activity, R.color.white, activity.label9x16);
        DrawableListBuilder.setLabelTint(activity, R.color.white, activity.label16x9);
    }
}
