/*
 * Drags a view by adding the finger's travel between events to its translation.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with the finger.
 */
public class ImageTouchListener implements View.OnTouchListener {
    public float lastX;
    public float lastY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Raw screen coordinates, because coordinates relative to the view would shift as the
            // view moves under the finger.
            view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
            view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
        }
        // Updated on every event, down included, so the first move measures from the down point.
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
