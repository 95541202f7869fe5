/*
 * Keeps the bitmap's position as an offset from the centre of the view. Drawing and hit-testing
 * both get the bitmap rectangle from bitmapBounds, so they agree. A gesture is claimed only when
 * its down lands on the delete circle in edit mode or inside the bitmap, and later moves of a
 * claimed gesture add the finger's travel to the offset. Nothing is drawn or handled until
 * setBitmap has been called.
 */
package raldevia.ganeshphotoeditor.ganeshaphotoframe.TextDemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a bitmap, centred and then moved by one finger. In edit mode it draws a frame round the
 * bitmap and a delete corner at its top left. Touches outside the bitmap pass on to the views
 * below, so stacked stickers each get their own.
 */
public class StickerView extends View {

    /**
     * onDeleteClick names no sticker, so a listener has to hold its own, as StickerClickListener
     * does by making one listener per sticker.
     */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);
    }

    public Bitmap bitmap;
    public boolean inEdit;
    public OperationListener operationListener;
    /**
     * In view pixels; both start at 0, so a new sticker sits centred.
     */
    public float offsetX;
    public float offsetY;
    public float lastX;
    public float lastY;
    /**
     * 14 dp, e.g. 42 px at density 3.
     */
    public float deleteRadius;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context) {
        super(context);
        deleteRadius = 14 * getResources().getDisplayMetrics().density;
        // 3 raw pixels, used for the frame and the cross.
        paint.setStrokeWidth(3);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * E.g. view 1080x1080, bitmap 200x100, offset (50, -20): left = 440 + 50 = 490, top = 490 - 20
     * = 470, giving 490,470 to 690,570.
     */
    public RectF bitmapBounds() {
        float left = (getWidth() - bitmap.getWidth()) / 2f + offsetX;
        float top = (getHeight() - bitmap.getHeight()) / 2f + offsetY;
        return new RectF(left, top, left + bitmap.getWidth(), top + bitmap.getHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        RectF bounds = bitmapBounds();
        // With a null paint the bitmap is drawn at its own size and unfiltered.
        canvas.drawBitmap(bitmap, bounds.left, bounds.top, null);
        if (inEdit) {
            // One paint serves frame, circle and cross, so style and colour are set before each
            // use.
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.DKGRAY);
            canvas.drawRect(bounds, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            // Centred on the top-left corner, so three quarters of the circle lie outside the
            // bitmap.
            canvas.drawCircle(bounds.left, bounds.top, deleteRadius, paint);
            paint.setColor(Color.WHITE);
            // Each line of the cross runs from -arm to +arm diagonally through the corner.
            float arm = deleteRadius / 2;
            canvas.drawLine(bounds.left - arm, bounds.top - arm, bounds.left + arm, bounds.top + arm, paint);
            canvas.drawLine(bounds.left - arm, bounds.top + arm, bounds.left + arm, bounds.top - arm, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            // Declining the down lets views below receive the gesture.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            RectF bounds = bitmapBounds();
            // Tested before the bounds check because most of the circle lies outside the bitmap;
            // with radius 42, a touch 30 px right and 30 px down from the corner is 42.4 away and
            // misses.
            if (inEdit && Math.hypot(x - bounds.left, y - bounds.top) <= deleteRadius) {
                if (operationListener != null) {
                    operationListener.onDeleteClick();
                }
                return true;
            }
            if (!bounds.contains(x, y)) {
                // A declined down means the rest of this gesture goes to views below, such as
                // another sticker.
                return false;
            }
            if (operationListener != null) {
                operationListener.onEdit(this);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // lastX and lastY come from the previous event of this gesture, at first the down.
            offsetX += x - lastX;
            offsetY += y - lastY;
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
