package unnamed;

/**
 * A list thumbnail and the drawable that tapping it applies.
 */
public class DrawablePair {
    public int thumbId;
    /**
     * The drawable applied on tap; thumbId is only shown in lists.
     */
    public int imageId;

    public DrawablePair(int thumbId, int imageId) {
        this.thumbId = thumbId;
        this.imageId = imageId;
    }
}
