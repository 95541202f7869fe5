/*
 * Copies the shared source picture into a mutable bitmap, clears pixels along each finger movement
 * through a Canvas on that copy, and on done puts the copy in place of the shared picture.
 * onCreate has to build the canvas and paint before any touch arrives, because onTouch draws with
 * both. lastX and lastY carry the previous touch point from one event to the next, so that
 * consecutive events join into one stroke.
 */
package raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.R;

/**
 * A finger makes ImageEditActivity.sourceBitmap transparent where it passes; done writes the
 * erased copy back, back leaves the picture unchanged. The picture is shown unscaled at the top
 * left, so touch points are picture pixels.
 */
public class EraseActivity extends AppCompatActivity implements View.OnTouchListener {

    public ImageView eraseImage;
    public Bitmap erasedBitmap;
    public Canvas eraseCanvas;
    public Paint erasePaint;
    public float lastX;
    public float lastY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);
        // The copy is mutable so a Canvas can draw on it, and ARGB_8888 gives it an alpha channel
        // for cleared pixels.
        erasedBitmap = ImageEditActivity.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        eraseCanvas = new Canvas(erasedBitmap);
        erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR makes every pixel under the stroke fully transparent instead of painting a colour.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // 24 dp in pixels, e.g. 48 px on a density-2 screen.
        erasePaint.setStrokeWidth(24 * getResources().getDisplayMetrics().density);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        eraseImage = findViewById(R.id.erase_image);
        eraseImage.setImageBitmap(erasedBitmap);
        eraseImage.setOnTouchListener(this);
        findViewById(R.id.erase_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From here on, any reader of the shared picture sees the erasures.
                ImageEditActivity.sourceBitmap = erasedBitmap;
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A new stroke starts from the touch point rather than joining the end of the previous
        // stroke.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        }
        eraseCanvas.drawLine(lastX, lastY, event.getX(), event.getY(), erasePaint);
        // The ImageView shows this same bitmap object, so it must be told to redraw.
        eraseImage.invalidate();
        lastX = event.getX();
        lastY = event.getY();
        // Claiming the down event keeps the moves of the gesture coming here.
        return true;
    }
}
