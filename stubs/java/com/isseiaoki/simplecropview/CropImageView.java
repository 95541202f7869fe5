// Stand-in for SimpleCropView's CropImageView: a small working crop view with only the members this app calls.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {

    public enum CropMode { FIT_IMAGE, RATIO_4_3, RATIO_3_4, SQUARE, RATIO_16_9, RATIO_9_16, FREE, CUSTOM, CIRCLE, CIRCLE_SQUARE }

    public enum RotateDegrees { ROTATE_90D, ROTATE_M90D }

    public Bitmap bitmap;
    public CropMode cropMode = CropMode.FREE;
    public int customX = 1;
    public int customY = 1;
    /** The crop frame in picture pixels; empty while there is no picture. */
    public Rect frame = new Rect();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean dragging;
    /** In FREE mode a drag that starts near the frame's bottom-right corner resizes it. */
    public boolean resizing;
    public float downX;
    public float downY;
    public Rect frameAtDown = new Rect();

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetFrame();
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        resetFrame();
    }

    public void setCustomRatio(int x, int y) {
        customX = Math.max(1, x);
        customY = Math.max(1, y);
        setCropMode(CropMode.CUSTOM);
    }

    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix m = new Matrix();
        m.postRotate(degrees == RotateDegrees.ROTATE_90D ? 90 : -90);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false));
    }

    public Bitmap getCroppedBitmap() {
        if (bitmap == null || frame.isEmpty()) {
            return null;
        }
        // Always draw into a fresh bitmap: Bitmap.createBitmap(src, ...) may return src itself.
        Bitmap out = Bitmap.createBitmap(frame.width(), frame.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint p = new Paint();
        if (cropMode == CropMode.CIRCLE) {
            p.setAntiAlias(true);
            canvas.drawOval(new RectF(0, 0, frame.width(), frame.height()), p);
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(bitmap, -frame.left, -frame.top, p);
        return out;
    }

    /** Largest centred frame of the mode's ratio inside the picture. */
    void resetFrame() {
        frame.setEmpty();
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int rx = w;
            int ry = h;
            switch (cropMode) {
                case RATIO_4_3: rx = 4; ry = 3; break;
                case RATIO_3_4: rx = 3; ry = 4; break;
                case RATIO_16_9: rx = 16; ry = 9; break;
                case RATIO_9_16: rx = 9; ry = 16; break;
                case SQUARE: case CIRCLE: case CIRCLE_SQUARE: rx = 1; ry = 1; break;
                case CUSTOM: rx = customX; ry = customY; break;
                default: break;
            }
            int fw = w;
            int fh = (int) ((long) w * ry / rx);
            if (fh > h) {
                fh = h;
                fw = (int) ((long) h * rx / ry);
            }
            fw = Math.max(1, fw);
            fh = Math.max(1, fh);
            int left = (w - fw) / 2;
            int top = (h - fh) / 2;
            frame.set(left, top, left + fw, top + fh);
        }
        invalidate();
    }

    float fitScale() {
        return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float s = fitScale();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        canvas.save();
        canvas.translate((getWidth() - w * s) / 2, (getHeight() - h * s) / 2);
        canvas.scale(s, s);
        canvas.drawBitmap(bitmap, 0, 0, null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, w, frame.top, paint);
        canvas.drawRect(0, frame.bottom, w, h, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 / s);
        paint.setColor(0xFFFFFFFF);
        canvas.drawRect(frame, paint);
        if (cropMode == CropMode.CIRCLE || cropMode == CropMode.CIRCLE_SQUARE) {
            canvas.drawOval(new RectF(frame), paint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float s = bitmap == null ? 0 : fitScale();
        if (s <= 0) {
            return false;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float px = (event.getX() - (getWidth() - w * s) / 2) / s;
        float py = (event.getY() - (getHeight() - h * s) / 2) / s;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float reach = 24 * getResources().getDisplayMetrics().density / s;
                // SimpleCropView lets the frame be resized from any of its four corners in every
                // crop mode; here only FREE mode resizes, and only from the bottom-right corner,
                // while other modes can only move the frame.
                resizing = cropMode == CropMode.FREE && Math.abs(px - frame.right) < reach && Math.abs(py - frame.bottom) < reach;
                dragging = resizing || px >= frame.left && px < frame.right && py >= frame.top && py < frame.bottom;
                downX = px;
                downY = py;
                frameAtDown.set(frame);
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (resizing) {
                    frame.right = Math.max(frame.left + 1, Math.min(w, Math.round(px)));
                    frame.bottom = Math.max(frame.top + 1, Math.min(h, Math.round(py)));
                    invalidate();
                } else if (dragging) {
                    // Offset from the frame at touch-down so rounding does not accumulate.
                    int dx = Math.max(-frameAtDown.left, Math.min(w - frameAtDown.right, Math.round(px - downX)));
                    int dy = Math.max(-frameAtDown.top, Math.min(h - frameAtDown.bottom, Math.round(py - downY)));
                    frame.set(frameAtDown);
                    frame.offset(dx, dy);
                    invalidate();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return dragging;
        }
    }
}
