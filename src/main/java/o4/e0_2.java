package o4;

/**
 * The size of the video a player shows (shrunk name): width a and height b in pixels, and d, the
 * width-to-height ratio of one pixel (1 for square pixels).
 */
public final class e0_2 {
    public final int a;
    public final int b;
    public final float d;

    public e0_2(int width, int height, float pixelWidthHeightRatio) {
        this.a = width;
        this.b = height;
        this.d = pixelWidthHeightRatio;
    }
}
