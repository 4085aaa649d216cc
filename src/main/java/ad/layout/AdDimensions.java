/*
 * Immutable pair of an integer width and height, with no range checks.
 */
package ad.layout;

public final class AdDimensions {
    public final int width;
    public final int height;

    public AdDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
