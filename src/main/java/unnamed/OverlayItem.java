package unnamed;

/**
 * An overlay thumbnail (t1..t15) and the overlay it puts over the photo (o_1..o_15).
 */
public class OverlayItem extends DrawablePair {

    public OverlayItem(int thumbId, int overlayId) {
        // The overlay becomes imageId, which OverlayClickListener applies.
        super(thumbId, overlayId);
    }
}
