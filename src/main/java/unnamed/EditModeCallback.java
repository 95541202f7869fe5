/*
 * A single callback for leaving edit mode; the implementer decides what that involves.
 */
package unnamed;

public interface EditModeCallback {
    void exitEditMode();
}
