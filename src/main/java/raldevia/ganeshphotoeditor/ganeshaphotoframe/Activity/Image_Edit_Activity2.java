/*
 * Runs the second editing screen, where the bitmap held in BitmapHolder.croppedBitmap is shown in
 * a frame and the user layers overlays, stickers and styled text over it before saving. Toolbar
 * taps all go through one onClick switch. It first ends sticker edit mode, then toggles the
 * overlay list, the sticker list or the opacity bar, or opens the text dialog. The text dialog
 * styles a preview TextView with fonts, size, textures, gradients, emboss and colors. Closing it
 * snapshots the preview, crops it to its visible pixels and adds the result to the main frame as a
 * new StickerView. Saving snapshots the main frame the same way, writes a JPEG and hands both the
 * bitmap and its path to the share screen through BitmapHolder.
 */
package raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextPaint;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.Constant_pack.HorizontalListView;
import raldevia.ganeshphotoeditor.ganeshaphotoframe.R;
import raldevia.ganeshphotoeditor.ganeshaphotoframe.TextDemo.StickerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import unnamed.AppFlags;
import unnamed.AdLoadListener;
import unnamed.BackColorChangedListener;
import unnamed.BitmapHolder;
import unnamed.ColorChangedListener;
import unnamed.EditModeCallback;
import unnamed.FontAdapter;
import unnamed.GradientFactory;
import unnamed.OpacityChangeListener;
import unnamed.OverlayAdapter;
import unnamed.OverlayClickListener;
import unnamed.OverlayItem;
import unnamed.StickerClickListener;
import unnamed.StickerOperationListener;
import unnamed.SuitAdapter;
import unnamed.TextureAdapter;

/**
 * Keeps all editor state in public fields that the inner text dialog, its anonymous listeners and
 * the listener classes built with this activity read and write. The view fields for the dialog are
 * bound only when a text dialog is created, so they stay null until the text button is first used.
 */
public class Image_Edit_Activity2 extends AppCompatActivity implements View.OnClickListener {
    /**
     * The dialog from the most recent text-button tap. A new one replaces it on every tap.
     */
    public TextDailog textDailog;
    /**
     * The one sticker last put into edit mode with setInEdit(true). It is replaced each time the
     * text dialog adds a sticker, and it is the only sticker that exitEditMode switches off.
     */
    public StickerView activeSticker;
    public SuitAdapter stickerAdapter;
    /**
     * Filled only when the sticker list is opened. It is null before that and holds the ids the
     * sticker adapter shows.
     */
    public ArrayList<Integer> stickerIds;
    public Integer selectedStickerId;
    /**
     * Most toolbar cases call this first; the sticker case calls it after hiding the other panels.
     * Taps on the main frame also call it. It does nothing while no sticker has been added.
     */
    public EditModeCallback editListener = new EditModeCallback() {
        @Override
        public void exitEditMode() {
            if (Image_Edit_Activity2.this.activeSticker != null) {
                Image_Edit_Activity2.this.activeSticker.setInEdit(false);
                return;
            }
        }
    };
    /**
     * The view fields from here through hlvTexture are bound in TextDailog.onCreate from the
     * dialog's own layout, not the activity's. Each new dialog points them at its own views.
     */
    public EditText edt_ed;
    public TextView done;
    public TextView edtxt;
    public ImageView gradient;
    public ImageView dismissImage;
    public RadioGroup rg;
    /**
     * Starts at 30 to match the size bar's initial progress. After that it follows the bar, so it
     * stays within 0 to 70.
     */
    public int textSize = 30;
    public Spinner fontSpinner;
    public FontAdapter fontAdapter;
    public ImageView backImageColor;
    /**
     * The preview's width and height, sampled on each gradient click so the gradient spans the
     * text's current size.
     */
    public int mWidth;
    public int mHeight;
    public SeekBar sizeSeek;
    /**
     * Nineteen fonts loaded from assets when a dialog is created, in the order the font spinner
     * lists them.
     */
    public ArrayList<Typeface> typefaces;
    public FrameLayout frameLayout;
    public int textColor = Color.WHITE;
    /**
     * Recreated on every gradient click from the preview's size at that moment.
     */
    public GradientFactory gradientFactory;
    /**
     * The cropped snapshot of the dialog preview, or null when nothing visible was drawn. It is
     * set just before a sticker is built from it.
     */
    public Bitmap textBitmap;
    /**
     * Chooses which of the three gradient kinds a gradient click builds.
     */
    public Random random = new Random();
    public TextView backText;
    public LinearLayout edtxtLayout;
    public ImageView colorPicker;
    public ImageView editText;
    public LinearLayout dataLayout;
    /**
     * The text last confirmed with the done button. Gradient clicks set it back into the preview.
     * It is null until the first confirm.
     */
    public String lastText = null;
    /**
     * The most recent gradient shader. The color pickers clear the paint's shader but do not reset
     * this field.
     */
    public Shader currentShader;
    public HorizontalListView hlvTexture;
    public SeekBar textOpacitySeek;
    /**
     * Asset paths under the textture folder. They are rebuilt whenever a dialog is created.
     */
    public ArrayList<String> texturePaths;
    public TextureAdapter textureAdapter;
    /**
     * Every sticker added from the text dialog, in the order added.
     */
    public ArrayList<View> stickerViews = new ArrayList<>();
    /**
     * Starts loading in onCreate. It is shown after saving, and only if it has finished loading by
     * then.
     */
    public com.google.android.gms.ads.InterstitialAd googleInterstitialAd;
    public FrameLayout mainFrame;
    public ImageView firstDoneImage;
    public ImageView ganeshOverlay;
    public HorizontalListView allStickList;
    public HorizontalListView mainOverlayList;
    public LinearLayout mainOverlayopicityLay;
    public SeekBar overlayOpacitySeek;
    public LinearLayout overlayButton;
    public LinearLayout opacityButton;
    public LinearLayout textButton;
    public LinearLayout sticker;
    public LinearLayout saveButton;
    /**
     * Rebuilt each time the overlay list is opened.
     */
    public ArrayList<OverlayItem> overlayItems;

    /**
     * Starts ad loading, then binds the toolbar buttons, the overlay and sticker lists and the
     * opacity bar. All panel behaviour lives in onClick, which every toolbar button and the main
     * frame are routed to.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image__edit_2);
        // The save-time interstitial starts loading at once, so it has the whole editing session
        // to become ready. AdLoadListener is given this activity.
        googleInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        googleInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        googleInterstitialAd.setAdListener(new AdLoadListener(this));
        googleInterstitialAd.loadAd(new AdRequest.Builder().build());

        // When ImageEditActivity.isDone is set, a progress dialog that cannot be cancelled covers
        // the screen for 4000 ms before a Facebook interstitial is requested. The ad is shown as
        // soon as it loads. isDone is cleared only when the ad is dismissed, so a load error
        // leaves the flag set for the next time this screen opens.
        if (ImageEditActivity.isDone) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Ads Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // A no-argument Handler binds to the current thread's looper, and onCreate runs on the
            // main thread, so the delayed dismiss and the ad request also run there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    InterstitialAd interstitialAd = new InterstitialAd(Image_Edit_Activity2.this, Image_Edit_Activity2.this.getResources().getString(R.string.fb_interstitial));
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            ImageEditActivity.isDone = false;
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            adError.getErrorMessage();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            interstitialAd.show();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    }).build());
                }
            }, 4000);
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.saveButton = (LinearLayout) findViewById(R.id.save_btn);
        this.saveButton.setOnClickListener(this);
        this.mainFrame = (FrameLayout) findViewById(R.id.main_frm);
        this.mainFrame.setOnClickListener(this);
        this.firstDoneImage = (ImageView) findViewById(R.id.first_done_image);
        // Shows whatever BitmapHolder.croppedBitmap holds when this screen is created. Saving
        // later overwrites that same field with the composed result.
        this.firstDoneImage.setImageBitmap(BitmapHolder.croppedBitmap);
        this.ganeshOverlay = (ImageView) findViewById(R.id.overlay_image);
        this.allStickList = (HorizontalListView) findViewById(R.id.all_stick_list);
        this.mainOverlayList = (HorizontalListView) findViewById(R.id.overlay_list);
        this.mainOverlayopicityLay = (LinearLayout) findViewById(R.id.seek_lay);
        this.overlayOpacitySeek = (SeekBar) findViewById(R.id.opacity_seekbar);
        this.overlayOpacitySeek.setOnSeekBarChangeListener(new OpacityChangeListener(this));

        this.overlayButton = (LinearLayout) findViewById(R.id.overlay_btn);
        this.overlayButton.setOnClickListener(this);
        this.opacityButton = (LinearLayout) findViewById(R.id.opacity_btn);
        this.opacityButton.setOnClickListener(this);
        this.textButton = (LinearLayout) findViewById(R.id.text_btn);
        this.textButton.setOnClickListener(this);
        this.sticker = (LinearLayout) findViewById(R.id.sticker_btn);
        this.sticker.setOnClickListener(this);
    }

    /**
     * Every case returns on its own, and none falls through to the next.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A tap on the main frame only ends sticker edit mode.
            case R.id.main_frm:
                this.editListener.exitEditMode();
                return;
            case R.id.opacity_btn:
                this.editListener.exitEditMode();
                // hideLists closes the overlay and sticker lists, so after this toggle the opacity
                // bar is the only panel that can be open.
                hideLists();
                // Each button toggles its panel. The overlay and sticker buttons also close the
                // other panels.
                if (this.mainOverlayopicityLay.getVisibility() == View.VISIBLE) {
                    Image_Edit_Activity2.this.mainOverlayopicityLay.setVisibility(View.GONE);
                } else {
                    Image_Edit_Activity2.this.mainOverlayopicityLay.setVisibility(View.VISIBLE);
                }
                return;
            case R.id.overlay_btn:
                this.editListener.exitEditMode();
                // The opacity bar and sticker list close first, so at most one panel is open. A
                // second tap on this button closes the list and returns before anything is
                // rebuilt.
                this.mainOverlayopicityLay.setVisibility(View.GONE);
                this.allStickList.setVisibility(View.GONE);
                if (this.mainOverlayList.getVisibility() == View.VISIBLE) {
                    Image_Edit_Activity2.this.mainOverlayList.setVisibility(View.GONE);
                    return;
                }
                Image_Edit_Activity2.this.mainOverlayList.setVisibility(View.VISIBLE);
                // Fifteen items, each pairing two drawable ids in order, t1 with o_1 through t15
                // with o_15. The list and its adapter are rebuilt on every open, so adding an
                // entry needs only one more line here.
                this.overlayItems = new ArrayList<>();
                this.overlayItems.add(new OverlayItem(R.drawable.t1, R.drawable.o_1));
                this.overlayItems.add(new OverlayItem(R.drawable.t2, R.drawable.o_2));
                this.overlayItems.add(new OverlayItem(R.drawable.t3, R.drawable.o_3));
                this.overlayItems.add(new OverlayItem(R.drawable.t4, R.drawable.o_4));
                this.overlayItems.add(new OverlayItem(R.drawable.t5, R.drawable.o_5));
                this.overlayItems.add(new OverlayItem(R.drawable.t6, R.drawable.o_6));
                this.overlayItems.add(new OverlayItem(R.drawable.t7, R.drawable.o_7));
                this.overlayItems.add(new OverlayItem(R.drawable.t8, R.drawable.o_8));
                this.overlayItems.add(new OverlayItem(R.drawable.t9, R.drawable.o_9));
                this.overlayItems.add(new OverlayItem(R.drawable.t10, R.drawable.o_10));
                this.overlayItems.add(new OverlayItem(R.drawable.t11, R.drawable.o_11));
                this.overlayItems.add(new OverlayItem(R.drawable.t12, R.drawable.o_12));
                this.overlayItems.add(new OverlayItem(R.drawable.t13, R.drawable.o_13));
                this.overlayItems.add(new OverlayItem(R.drawable.t14, R.drawable.o_14));
                this.overlayItems.add(new OverlayItem(R.drawable.t15, R.drawable.o_15));
                OverlayAdapter overlayAdapter = new OverlayAdapter(this, this.overlayItems);
                this.mainOverlayList.setAdapter(overlayAdapter);

                // OverlayClickListener is given this activity, whose overlayItems field holds the
                // list the adapter shows.
                this.mainOverlayList.setOnItemClickListener(new OverlayClickListener(this));
                return;
            case R.id.save_btn:
                this.editListener.exitEditMode();
                hideLists();
                this.mainOverlayopicityLay.setVisibility(View.GONE);
                // ARGB_8888 keeps an alpha channel, so parts of the frame where nothing is drawn
                // stay transparent and the scan below can skip them.
                Bitmap snapshot = Bitmap.createBitmap(mainFrame.getWidth(), mainFrame.getHeight(), Bitmap.Config.ARGB_8888);
                mainFrame.draw(new Canvas(snapshot));
                // left and top start past the far edges and right and bottom start at -1, so the
                // first visible pixel sets all four bounds.
                int left = snapshot.getWidth();
                int top = snapshot.getHeight();
                int right = -1;
                int bottom = -1;
                // find the bounds of the non-transparent pixels
                for (int y = 0; y < snapshot.getHeight(); y++) {
                    for (int x = 0; x < snapshot.getWidth(); x++) {
                        // Shifting the ARGB int right by 24 and masking with 255 gives the alpha
                        // byte, and any alpha above 0 counts as visible. Example: in a 100x80
                        // snapshot whose visible pixels span x 10 to 19 and y 5 to 9, the scan
                        // ends with left 10, right 19, top 5 and bottom 9, so the crop below is 10
                        // by 5 at (10, 5).
                        if (((snapshot.getPixel(x, y) >> 24) & 255) > 0) {
                            if (x < left) {
                                left = x;
                            }
                            if (x > right) {
                                right = x;
                            }
                            if (y < top) {
                                top = y;
                            }
                            if (y > bottom) {
                                bottom = y;
                            }
                        }
                    }
                }
                // If no pixel has any alpha, right and bottom stay at -1, below left and top, so
                // no crop box exists and the bitmap becomes null. Otherwise the crop is inclusive
                // on both ends, hence the +1.
                if (right < left || bottom < top) {
                    snapshot = null;
                } else {
                    snapshot = Bitmap.createBitmap(snapshot, left, top, (right - left) + 1, (bottom - top) + 1);
                }
                // The cropped result is shared through BitmapHolder, and BitmapHolder.savedImagePath
                // is set to the JPEG path. Both are set before the share screen is started.
                BitmapHolder.croppedBitmap = snapshot;
                // The picture goes into a folder named Ganesha photo Editor under the external
                // storage root. If the folder cannot be made, opening the stream below throws and
                // the catch prints it.
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                File file = new File(externalStorageDirectory.getAbsolutePath() + "/Ganesha photo Editor");
                file.mkdirs();
                // The name is the current local time as a four-digit year, month and day, an
                // underscore, then hour, minute and second, plus .jpeg. Two saves in the same
                // second produce the same name, and opening the stream truncates the earlier file.
                String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg";
                File file2 = new File(file, fileName);
                file2.renameTo(file2);
                // Built from the same folder and name, so it names the same file as file2.
                BitmapHolder.savedImagePath = externalStorageDirectory.getAbsolutePath() + "/Ganesha photo Editor/" + fileName;
                // Quality 100 is the highest JPEG setting. JPEG stores no alpha, so transparent
                // parts of the crop do not stay transparent in the file.
                try (OutputStream fileOutputStream = new FileOutputStream(file2)) {
                    snapshot.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // The media scanner broadcast asks the system to index the new file so gallery
                    // apps can list it. It is sent only after the write succeeds.
                    sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file2)));
                    Toast.makeText(getApplicationContext(), "Image Saved", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    // A failure in opening, compressing or writing is only printed. The share
                    // screen below still starts, with BitmapHolder already updated.
                    e.printStackTrace();
                }
                // The share screen is launched first, then the interstitial is shown if it has
                // loaded. If it has not loaded, nothing more happens.
                startActivity(new Intent(this, Share_Activity.class));
                if (googleInterstitialAd != null && googleInterstitialAd.isLoaded()) {
                    googleInterstitialAd.show();
                    return;
                }
                return;
            case R.id.sticker_btn:
                this.mainOverlayopicityLay.setVisibility(View.GONE);
                this.mainOverlayList.setVisibility(View.GONE);
                this.editListener.exitEditMode();
                // The same toggle as the overlay button: a second tap closes the list before
                // anything is rebuilt.
                if (this.allStickList.getVisibility() == View.VISIBLE) {
                    Image_Edit_Activity2.this.allStickList.setVisibility(View.GONE);
                    return;
                }
                Image_Edit_Activity2.this.allStickList.setVisibility(View.VISIBLE);
                // Twenty-six ids, s1 through s26, rebuilt on each open. StickerClickListener is
                // given this activity, whose stickerIds field holds the ids the adapter shows.
                this.stickerIds = new ArrayList<>();
                this.stickerIds.add(R.drawable.s1);
                this.stickerIds.add(R.drawable.s2);
                this.stickerIds.add(R.drawable.s3);
                this.stickerIds.add(R.drawable.s4);
                this.stickerIds.add(R.drawable.s5);
                this.stickerIds.add(R.drawable.s6);
                this.stickerIds.add(R.drawable.s7);
                this.stickerIds.add(R.drawable.s8);
                this.stickerIds.add(R.drawable.s9);
                this.stickerIds.add(R.drawable.s10);
                this.stickerIds.add(R.drawable.s11);
                this.stickerIds.add(R.drawable.s12);
                this.stickerIds.add(R.drawable.s13);
                this.stickerIds.add(R.drawable.s14);
                this.stickerIds.add(R.drawable.s15);
                this.stickerIds.add(R.drawable.s16);
                this.stickerIds.add(R.drawable.s17);
                this.stickerIds.add(R.drawable.s18);
                this.stickerIds.add(R.drawable.s19);
                this.stickerIds.add(R.drawable.s20);
                this.stickerIds.add(R.drawable.s21);
                this.stickerIds.add(R.drawable.s22);
                this.stickerIds.add(R.drawable.s23);
                this.stickerIds.add(R.drawable.s24);
                this.stickerIds.add(R.drawable.s25);
                this.stickerIds.add(R.drawable.s26);
                this.stickerAdapter = new SuitAdapter(this, this.stickerIds);
                this.allStickList.setAdapter(this.stickerAdapter);
                this.allStickList.setOnItemClickListener(new StickerClickListener(this));
                return;
            case R.id.text_btn:
                this.editListener.exitEditMode();
                hideLists();
                // A new dialog is made on every tap. Its onCreate rebinds the activity's dialog
                // view fields, so after it is shown they refer to this latest dialog.
                this.textDailog = new TextDailog(this);
                // A transparent window background means only the dialog layout's own drawing
                // shows, without the default dialog background behind it.
                this.textDailog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                this.textDailog.setCanceledOnTouchOutside(true);
                this.textDailog.show();
                return;
            default:
                return;
        }
    }

    /**
     * Closes the overlay and sticker lists but leaves the opacity bar as it is. Callers that need
     * the bar closed hide it themselves, as the save case does.
     */
    public void hideLists() {
        this.mainOverlayList.setVisibility(View.GONE);
        this.allStickList.setVisibility(View.GONE);
        this.allStickList.setVisibility(View.GONE);
    }

    /**
     * Edits a text preview and turns it into a sticker. Done copies the typed text into the
     * preview and shows the styling controls. The edit icon goes back to the input, and the close
     * text snapshots the preview into a new sticker on the main frame. As an inner class, it
     * writes its views and choices straight into the enclosing activity's fields.
     */
    public class TextDailog extends Dialog implements View.OnClickListener {
        /**
         * The context used for toasts, the keyboard service, the font adapter and font loading.
         */
        public Activity ownerActivity;

        public TextDailog(Activity activity) {
            super(activity);
            this.ownerActivity = activity;
        }

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // The title bar must be removed before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            AppFlags.dialogOpen = true;
            setContentView(R.layout.custom_dailog);
            // From here on, the activity's fields are pointed at this dialog's views, replacing
            // those of any earlier dialog.
            Image_Edit_Activity2.this.edt_ed = (EditText) findViewById(R.id.ET_text);
            Image_Edit_Activity2.this.edtxtLayout = (LinearLayout) findViewById(R.id.ll_Editlayer);
            Image_Edit_Activity2.this.done = (TextView) findViewById(R.id.ed_done);
            Image_Edit_Activity2.this.done.setOnClickListener(this);
            Image_Edit_Activity2.this.edtxt = (TextView) findViewById(R.id.TV_Text);
            Image_Edit_Activity2.this.backText = (TextView) findViewById(R.id.dailog_close);
            Image_Edit_Activity2.this.colorPicker = (ImageView) findViewById(R.id.colorpic);
            Image_Edit_Activity2.this.backImageColor = (ImageView) findViewById(R.id.text_back_color);
            backText.setOnClickListener(this);
            colorPicker.setOnClickListener(this);
            backImageColor.setOnClickListener(this);
            editText = (ImageView) findViewById(R.id.edittxt);
            editText.setOnClickListener(this);
            gradient = (ImageView) findViewById(R.id.btn);
            rg = (RadioGroup) findViewById(R.id.rg);
            frameLayout = (FrameLayout) findViewById(R.id.FLText);
            dataLayout = (LinearLayout) findViewById(R.id.setdata);
            dismissImage = (ImageView) findViewById(R.id.imageView1);
            textOpacitySeek = (SeekBar) findViewById(R.id.opacity1);
            hlvTexture = (HorizontalListView) findViewById(R.id.hlvTexture);
            backText.setVisibility(View.VISIBLE);
            // Asset listing returns names without their folder, so the prefix is added to form a
            // path that AssetManager.open accepts. If listing throws, the list stays empty and the
            // texture strip has no entries.
            texturePaths = new ArrayList<>();
            texturePaths.clear();
            try {
                String[] list = Image_Edit_Activity2.this.getResources().getAssets().list("textture");
                if (list != null) {
                    for (int i = 0; i < list.length; i++) {
                        texturePaths.add("textture/" + list[i]);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            textureAdapter = new TextureAdapter(Image_Edit_Activity2.this.texturePaths, Image_Edit_Activity2.this);
            hlvTexture.setAdapter(Image_Edit_Activity2.this.textureAdapter);
            hlvTexture.setVisibility(View.VISIBLE);
            hlvTexture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                    // Position 0 acts as the reset. It removes the shader, and setting the same
                    // text again makes the view redraw in its plain color, so the asset at that
                    // position is never loaded as a texture. Any other position tiles that asset's
                    // bitmap across the text in both directions on a software layer.
                    if (i == 0) {
                        Image_Edit_Activity2.this.edtxt.getPaint().setShader(null);
                        edtxt.setText(edtxt.getText().toString());

                    } else {
                        AssetManager assets = Image_Edit_Activity2.this.getAssets();
                        // try-with-resources closes the asset stream once decoding ends. The
                        // decoded bitmap lives on inside the shader.
                        try (InputStream textureStream = assets.open(Image_Edit_Activity2.this.texturePaths.get(i))) {
                            Bitmap decodeStream = BitmapFactory.decodeStream(textureStream);
                            Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                            BitmapShader bitmapShader = new BitmapShader(decodeStream, tileMode, tileMode);
                            outerActivity().edtxt.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            outerActivity().edtxt.getPaint().setShader(bitmapShader);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            // The selection handler below reloads each font by its path instead of taking it from
            // this list, so its position-to-file chain must follow this order entry for entry. For
            // example, position 7 must be f20.otf, the eighth entry here.
            Image_Edit_Activity2.this.typefaces = new ArrayList<>();
            Image_Edit_Activity2.this.typefaces.add(Typeface.createFromAsset(Image_Edit_Activity2.this.getApplicationContext().getAssets(), "font/f3.TTF"));
            Image_Edit_Activity2.this.typefaces.add(Typeface.createFromAsset(Image_Edit_Activity2.this.getApplicationContext().getAssets(), "font/f4.TTF"));
            Image_Edit_Activity2.this.typefaces.add(Typeface.createFromAsset(Image_Edit_Activity2.this.getApplicationContext().getAssets(), "font/f5.ttf"));
            Image_Edit_Activity2.this.typefaces.add(Typeface.createFromAsset(Image_Edit_Activity2.this.getApplicationContext().getAssets(), "font/f6.ttf"));
            Image_Edit_Activity2.this.typefaces.add(Typeface.createFromAsset(Image_Edit_Activity2.this.getApplicationContext().getAssets(), "font/f16.ttf"));
            Image_Edit_Activity2.this.typefaces.add(Typeface.createFromAsset(Image_Edit_Activity2.this.getApplicationContext().getAssets(), "font/f18.TTF"));
            Image_Edit_Activity2.this.typefaces.add(Typeface.createFromAsset(Image_Edit_Activity2.this.getApplicationContext().getAssets(), "font/f19.TTF"));
            Image_Edit_Activity2.this.typefaces.add(Typeface.createFromAsset(Image_Edit_Activity2.this.getApplicationContext().getAssets(), "font/f20.otf"));
            Image_Edit_Activity2.this.typefaces.add(Typeface.createFromAsset(Image_Edit_Activity2.this.getApplicationContext().getAssets(), "font/f24.TTF"));
            Image_Edit_Activity2.this.typefaces.add(Typeface.createFromAsset(Image_Edit_Activity2.this.getApplicationContext().getAssets(), "font/f26.TTF"));
            Image_Edit_Activity2.this.typefaces.add(Typeface.createFromAsset(Image_Edit_Activity2.this.getApplicationContext().getAssets(), "font/f28.TTF"));
            Image_Edit_Activity2.this.typefaces.add(Typeface.createFromAsset(Image_Edit_Activity2.this.getApplicationContext().getAssets(), "font/f29.TTF"));
            Image_Edit_Activity2.this.typefaces.add(Typeface.createFromAsset(Image_Edit_Activity2.this.getApplicationContext().getAssets(), "font/f30.ttf"));
            Image_Edit_Activity2.this.typefaces.add(Typeface.createFromAsset(Image_Edit_Activity2.this.getApplicationContext().getAssets(), "font/f31.TTF"));
            Image_Edit_Activity2.this.typefaces.add(Typeface.createFromAsset(Image_Edit_Activity2.this.getApplicationContext().getAssets(), "font/f32.ttf"));
            Image_Edit_Activity2.this.typefaces.add(Typeface.createFromAsset(Image_Edit_Activity2.this.getApplicationContext().getAssets(), "font/f33.ttf"));
            Image_Edit_Activity2.this.typefaces.add(Typeface.createFromAsset(Image_Edit_Activity2.this.getApplicationContext().getAssets(), "font/f34.TTF"));
            Image_Edit_Activity2.this.typefaces.add(Typeface.createFromAsset(Image_Edit_Activity2.this.getApplicationContext().getAssets(), "font/f35.ttf"));
            Image_Edit_Activity2.this.typefaces.add(Typeface.createFromAsset(Image_Edit_Activity2.this.getApplicationContext().getAssets(), "font/f36.TTF"));
            fontSpinner = (Spinner) findViewById(R.id.spinnerFont);
            fontAdapter = new FontAdapter(this.ownerActivity, Image_Edit_Activity2.this.typefaces, "Font");
            fontSpinner.setAdapter(Image_Edit_Activity2.this.fontAdapter);
            fontSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                    // A spinner reports its first item as selected once it is laid out, so the
                    // preview starts in f3.TTF.
                    if (i == 0) {
                        Image_Edit_Activity2.TextDailog.this.outerActivity().edtxt.setTypeface(Typeface.createFromAsset(TextDailog.this.ownerActivity.getAssets(), "font/f3.TTF"));
                    } else if (i == 1) {
                        Image_Edit_Activity2.TextDailog.this.outerActivity().edtxt.setTypeface(Typeface.createFromAsset(TextDailog.this.ownerActivity.getAssets(), "font/f4.TTF"));
                    } else if (i == 2) {
                        Image_Edit_Activity2.TextDailog.this.outerActivity().edtxt.setTypeface(Typeface.createFromAsset(TextDailog.this.ownerActivity.getAssets(), "font/f5.ttf"));
                    } else if (i == 3) {
                        Image_Edit_Activity2.TextDailog.this.outerActivity().edtxt.setTypeface(Typeface.createFromAsset(TextDailog.this.ownerActivity.getAssets(), "font/f6.ttf"));
                    } else if (i == 4) {
                        Image_Edit_Activity2.TextDailog.this.outerActivity().edtxt.setTypeface(Typeface.createFromAsset(TextDailog.this.ownerActivity.getAssets(), "font/f16.ttf"));
                    } else if (i == 5) {
                        Image_Edit_Activity2.TextDailog.this.outerActivity().edtxt.setTypeface(Typeface.createFromAsset(TextDailog.this.ownerActivity.getAssets(), "font/f18.TTF"));
                    } else if (i == 6) {
                        Image_Edit_Activity2.TextDailog.this.outerActivity().edtxt.setTypeface(Typeface.createFromAsset(TextDailog.this.ownerActivity.getAssets(), "font/f19.TTF"));
                    } else if (i == 7) {
                        Image_Edit_Activity2.TextDailog.this.outerActivity().edtxt.setTypeface(Typeface.createFromAsset(TextDailog.this.ownerActivity.getAssets(), "font/f20.otf"));
                    } else if (i == 8) {
                        Image_Edit_Activity2.TextDailog.this.outerActivity().edtxt.setTypeface(Typeface.createFromAsset(TextDailog.this.ownerActivity.getAssets(), "font/f24.TTF"));
                    } else if (i == 9) {
                        Image_Edit_Activity2.TextDailog.this.outerActivity().edtxt.setTypeface(Typeface.createFromAsset(TextDailog.this.ownerActivity.getAssets(), "font/f26.TTF"));
                    } else if (i == 10) {
                        Image_Edit_Activity2.TextDailog.this.outerActivity().edtxt.setTypeface(Typeface.createFromAsset(TextDailog.this.ownerActivity.getAssets(), "font/f28.TTF"));
                    } else if (i == 11) {
                        Image_Edit_Activity2.TextDailog.this.outerActivity().edtxt.setTypeface(Typeface.createFromAsset(TextDailog.this.ownerActivity.getAssets(), "font/f29.TTF"));
                    } else if (i == 12) {
                        Image_Edit_Activity2.TextDailog.this.outerActivity().edtxt.setTypeface(Typeface.createFromAsset(TextDailog.this.ownerActivity.getAssets(), "font/f30.ttf"));
                    } else if (i == 13) {
                        Image_Edit_Activity2.TextDailog.this.outerActivity().edtxt.setTypeface(Typeface.createFromAsset(TextDailog.this.ownerActivity.getAssets(), "font/f31.TTF"));
                    } else if (i == 14) {
                        Image_Edit_Activity2.TextDailog.this.outerActivity().edtxt.setTypeface(Typeface.createFromAsset(TextDailog.this.ownerActivity.getAssets(), "font/f32.ttf"));
                    } else if (i == 15) {
                        Image_Edit_Activity2.TextDailog.this.outerActivity().edtxt.setTypeface(Typeface.createFromAsset(TextDailog.this.ownerActivity.getAssets(), "font/f33.ttf"));
                    } else if (i == 16) {
                        Image_Edit_Activity2.TextDailog.this.outerActivity().edtxt.setTypeface(Typeface.createFromAsset(TextDailog.this.ownerActivity.getAssets(), "font/f34.TTF"));
                    } else if (i == 17) {
                        Image_Edit_Activity2.TextDailog.this.outerActivity().edtxt.setTypeface(Typeface.createFromAsset(TextDailog.this.ownerActivity.getAssets(), "font/f35.ttf"));
                    } else if (i == 18) {
                        Image_Edit_Activity2.TextDailog.this.outerActivity().edtxt.setTypeface(Typeface.createFromAsset(TextDailog.this.ownerActivity.getAssets(), "font/f36.TTF"));
                    }
                }
            });

            Image_Edit_Activity2.this.edtxt.getText().toString();
            sizeSeek = (SeekBar) findViewById(R.id.size);
            // The range is 0 to 70, starting at 30 to match textSize. setTextSize with a plain
            // float uses scaled-pixel units, so progress 45 gives 45sp text and progress 0 gives
            // text of size zero.
            sizeSeek.setMax(70);
            sizeSeek.setProgress(30);
            sizeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                    Image_Edit_Activity2.this.textSize = i;
                    Image_Edit_Activity2.this.edtxt.setTextSize((float) Image_Edit_Activity2.this.textSize);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            gradient.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The size is read at click time, so a gradient made before and after a size
                    // change spans different areas.
                    mWidth = edtxt.getWidth();
                    mHeight = edtxt.getHeight();
                    Point point = new Point(mWidth, mHeight);
                    outerActivity().gradientFactory = new GradientFactory(TextDailog.this.ownerActivity, point);
                    // nextInt(3) returns 0, 1 or 2 with equal odds, choosing a linear, radial or
                    // sweep gradient. The linear one runs from the top-left corner to the
                    // factory's size point. The radial one takes its center and radius, and the
                    // sweep one its center, from the factory's random source within that size.
                    // Each branch puts lastText back into the preview.
                    int nextInt = random.nextInt(3);
                    if (nextInt == 0) {
                        GradientFactory factory = gradientFactory;
                        currentShader = new LinearGradient(0.0f, 0.0f, factory.size.x, factory.size.y, factory.colors(), null, factory.tileMode());
                        edtxt.setText(lastText);
                    } else if (nextInt == 1) {
                        GradientFactory factory = gradientFactory;
                        currentShader = new RadialGradient(factory.random.nextInt(factory.size.x), factory.random.nextInt(factory.size.y),
                                factory.random.nextInt(factory.size.x), factory.colors(), null, factory.tileMode());
                        edtxt.setText(lastText);
                    } else {
                        GradientFactory factory = gradientFactory;
                        currentShader = new SweepGradient(factory.random.nextInt(factory.size.x), factory.random.nextInt(factory.size.y), factory.colors(), null);
                        edtxt.setText(lastText);
                    }
                    edtxt.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    edtxt.getPaint().setShader(currentShader);
                }
            });
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // Normal removes any mask filter. Emboss and deboss each set an
                    // EmbossMaskFilter whose arguments are light direction, ambient light,
                    // specular exponent and blur radius, in that order, and the two differ only in
                    // direction and specular value. Mask filters are not drawn under hardware
                    // acceleration. The gradient and texture actions switch the preview to a
                    // software layer.
                    if (i == R.id.rb_normal) {
                        edtxt.getPaint().setMaskFilter(null);
                    } else if (i == R.id.rb_emboss) {
                        edtxt.getPaint().setMaskFilter(new EmbossMaskFilter(new float[]{1, 5, 1}, 0.8f, 8, 7));
                    } else if (i == R.id.rb_deboss) {
                        edtxt.getPaint().setMaskFilter(new EmbossMaskFilter(new float[]{0, -1, 0.5f}, 0.8f, 13, 7));
                    }
                }
            });
            // The cross image closes the dialog without making a sticker. Only the close text
            // turns the preview into one.
            dismissImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextDailog.this.dismiss();
                }
            });
        }

        /**
         * Gives the anonymous listeners a direct handle on the enclosing activity.
         */
        final Image_Edit_Activity2 outerActivity() {
            return Image_Edit_Activity2.this;
        }

        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.colorpic:
                    // Both color pickers refuse to open while the preview is empty and show a
                    // toast instead.
                    if (edtxt.getText().toString().isEmpty()) {
                        Toast.makeText(this.ownerActivity, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                    } else {
                        // The picker starts at textColor, uses a circle wheel with density 12 and
                        // shows an editable hex field. ColorChangedListener is given this dialog.
                        ColorPickerDialogBuilder initialColor = ColorPickerDialogBuilder.with(Image_Edit_Activity2.this).initialColor(textColor);
                        ColorPickerView.WHEEL_TYPE wheel_type = ColorPickerView.WHEEL_TYPE.CIRCLE;
                        initialColor.wheelType(wheel_type).density(12).setOnColorChangedListener(new ColorChangedListener(this)).setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
                                // Confirming removes any emboss filter and any gradient or texture
                                // shader before the solid color is set. The chosen color replaces
                                // earlier fill and emboss styling, while font and size stay.
                                TextPaint paint = edtxt.getPaint();
                                StringBuilder builder = null;
                                paint.setMaskFilter(null);
                                edtxt.getPaint().setShader(null);
                                edtxt.setTextColor(selectedColor);
                                if (allColors != null) {
                                    for (Integer color : allColors) {
                                        if (color != null) {
                                            if (builder == null) {
                                                builder = new StringBuilder("Color List:");
                                            }
                                            builder.append("\r\n#" + Integer.toHexString(color.intValue()).toUpperCase());
                                        }
                                    }
                                }
                            }
                        }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                            }
                        }).showColorEdit(true).setColorEditTextColor(Image_Edit_Activity2.this.getResources().getColor(R.color.colorPrimary)).build().show();
                    }

                    return;
                case R.id.dailog_close:
                    // The preview container is snapshotted and cropped with the same alpha scan as
                    // saving, so the sticker bitmap holds only the drawn area. If nothing visible
                    // is drawn, textBitmap becomes null and the StickerView is given null.
                    Bitmap snapshot = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    frameLayout.draw(new Canvas(snapshot));
                    int left = snapshot.getWidth();
                    int top = snapshot.getHeight();
                    int right = -1;
                    int bottom = -1;
                    // find the bounds of the non-transparent pixels
                    for (int y = 0; y < snapshot.getHeight(); y++) {
                        for (int x = 0; x < snapshot.getWidth(); x++) {
                            if (((snapshot.getPixel(x, y) >> 24) & 255) > 0) {
                                if (x < left) {
                                    left = x;
                                }
                                if (x > right) {
                                    right = x;
                                }
                                if (y < top) {
                                    top = y;
                                }
                                if (y > bottom) {
                                    bottom = y;
                                }
                            }
                        }
                    }
                    // This is the negation of the save case's test: a box exists only when right
                    // is at least left and bottom is at least top.
                    if (!(right < left || bottom < top)) {
                        snapshot = Bitmap.createBitmap(snapshot, left, top, (right - left) + 1, (bottom - top) + 1);
                    } else {
                        snapshot = null;
                    }
                    Image_Edit_Activity2.this.textBitmap = snapshot;
                    final StickerView stickerView = new StickerView(Image_Edit_Activity2.this);
                    stickerView.setBitmap(Image_Edit_Activity2.this.textBitmap);
                    // StickerOperationListener is given this dialog and the new sticker view.
                    stickerView.setOperationListener(new StickerOperationListener(this, stickerView));
                    // Added with MATCH_PARENT in both directions after the existing children, so
                    // the main frame draws it above the photo, the overlay and earlier stickers.
                    Image_Edit_Activity2.this.mainFrame.addView(stickerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    Image_Edit_Activity2.this.stickerViews.add(stickerView);
                    // The previous sticker is switched off before the reference is replaced. After
                    // the swap, exitEditMode could no longer reach it, and it would stay in edit
                    // mode.
                    if (Image_Edit_Activity2.this.activeSticker != null) {
                        Image_Edit_Activity2.this.activeSticker.setInEdit(false);
                    }
                    Image_Edit_Activity2.this.activeSticker = stickerView;
                    stickerView.setInEdit(true);
                    TextDailog.this.dismiss();
                    return;
                case R.id.ed_done:
                    // Empty input only sets an error on the field, and the dialog stays on the
                    // input layout. Otherwise the keyboard is hidden using the done view's window
                    // token.
                    if (edt_ed.getText().toString().isEmpty()) {
                        edt_ed.setError("Please Enter Text");
                        return;
                    } else {
                        ((InputMethodManager) this.ownerActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(done.getWindowToken(), 0);
                        // Swaps the input layout for the styling controls and the close text, and
                        // hides the cross image.
                        edtxtLayout.setVisibility(View.GONE);
                        backText.setVisibility(View.VISIBLE);
                        dismissImage.setVisibility(View.GONE);
                        dataLayout.setVisibility(View.VISIBLE);
                        // lastText keeps the confirmed string for gradient clicks. The input is
                        // then cleared, so going back with the edit icon starts with an empty
                        // field.
                        lastText = edt_ed.getText().toString();
                        edtxt.setText(edt_ed.getText().toString());
                        edt_ed.getText().clear();
                        return;
                    }

                // Returns to the input layout and hides the close text and styling controls, so
                // the close text cannot make a sticker until done is pressed again.
                case R.id.edittxt:
                    edtxtLayout.setVisibility(View.VISIBLE);
                    backText.setVisibility(View.GONE);
                    dataLayout.setVisibility(View.GONE);
                    return;
                case R.id.text_back_color:
                    if (edtxt.getText().toString().isEmpty()) {
                        Toast.makeText(this.ownerActivity, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                    } else {
                        // Works like the text color picker, except that the chosen color fills the
                        // preview's background, and the text's shader and mask filter are still
                        // cleared. An opaque background makes every pixel of the text view
                        // visible, so the sticker crop then covers at least the whole text view.
                        ColorPickerDialogBuilder initialColor2 = ColorPickerDialogBuilder.with(Image_Edit_Activity2.this).initialColor(textColor);
                        ColorPickerView.WHEEL_TYPE wheel_type2 = ColorPickerView.WHEEL_TYPE.CIRCLE;
                        initialColor2.wheelType(wheel_type2).density(12).setOnColorChangedListener(new BackColorChangedListener(this)).setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
                                TextPaint paint = edtxt.getPaint();
                                StringBuilder builder = null;
                                paint.setMaskFilter(null);
                                edtxt.getPaint().setShader(null);
                                edtxt.setBackgroundColor(selectedColor);
                                if (allColors != null) {
                                    for (Integer color : allColors) {
                                        if (color != null) {
                                            if (builder == null) {
                                                builder = new StringBuilder("Color List:");
                                            }
                                            builder.append("\r\n#" + Integer.toHexString(color.intValue()).toUpperCase());
                                        }
                                    }
                                }
                            }
                        }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                            }
                        }).showColorEdit(true).setColorEditTextColor(Image_Edit_Activity2.this.getResources().getColor(R.color.colorPrimary)).build().show();
                    }

                    return;

                default:

                    return;
            }
        }

    }
}
