package raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.R;

import unnamed.BitmapHolder;

/**
 * The user draws an outline round the part of BitmapHolder.bitmap to keep; Done hands that part,
 * transparent outside the outline, on to ImageEditActivity as BitmapHolder.source. The picture is
 * shown unscaled at the top left, so touch points are picture pixels.
 */
public class FreeCropActivity extends AppCompatActivity implements View.OnTouchListener {

    public ImageView freeCropImage;
    public Bitmap outlineBitmap;
    public Canvas outlineCanvas;
    public Paint outlinePaint;
    public Path outline = new Path();
    public float lastX;
    public float lastY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_crop);
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setColor(Color.RED);
        // 4 picture pixels, not scaled by density, since the picture is shown unscaled.
        outlinePaint.setStrokeWidth(4);
        freeCropImage = findViewById(R.id.free_crop_image);
        freeCropImage.setOnTouchListener(this);
        showPicture();
        findViewById(R.id.free_crop_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cut before leaving, while the outline is still held.
                BitmapHolder.source = cutOut();
                startActivity(new Intent(FreeCropActivity.this, ImageEditActivity.class));
                finish();
            }
        });
    }

    public void showPicture() {
        // The outline is drawn on a copy, so its red marks never reach BitmapHolder.bitmap, which
        // cutOut reads. Each call starts from a clean copy.
        outlineBitmap = BitmapHolder.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        outlineCanvas = new Canvas(outlineBitmap);
        freeCropImage.setImageBitmap(outlineBitmap);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new outline replaces the last one.
                showPicture();
                outline.reset();
                outline.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                outline.lineTo(x, y);
                // This only marks the shown copy. The cut uses the path.
                outlineCanvas.drawLine(lastX, lastY, x, y, outlinePaint);
                freeCropImage.invalidate();
                break;
        }
        // Also set on down, so the first move segment starts at the touch point.
        lastX = x;
        lastY = y;
        return true;
    }

    /**
     * The picture inside the closed outline, cut to the outline's bounds.
     */
    public Bitmap cutOut() {
        Bitmap picture = BitmapHolder.bitmap;
        RectF bounds = new RectF();
        outline.computeBounds(bounds, true);
        Rect area = new Rect();
        // Grows to whole pixels. For example, left 10.3 and right 20.6 become 10 and 21.
        bounds.roundOut(area);
        // No outline, or one enclosing no area (a tap, a straight stroke), keeps the whole picture.
        if (!area.intersect(0, 0, picture.getWidth(), picture.getHeight())
                || !new Region().setPath(outline, new Region(area))) {
            return picture;
        }
        // Sized to the clipped area. For example, area 10,20 to 110,70 gives 100 by 50.
        Bitmap result = Bitmap.createBitmap(area.width(), area.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Path and picture stay in picture coordinates. The shift puts the area's top left at 0,0.
        canvas.translate(-area.left, -area.top);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Fill style closes an open path, so the filled shape becomes the alpha mask.
        canvas.drawPath(outline, paint);
        // SRC_IN keeps picture pixels only where the mask has alpha. Everything else stays
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(picture, 0, 0, paint);
        return result;
    }
}
