package media;

/** The size of a decoded video frame, in pixels; zero width or height when unknown. */
public final class AdResponse2 {
    public static final AdResponse2 UNKNOWN = new AdResponse2(0, 0);

    public final int width;
    public final int height;
    /** Width over height of one pixel; 1 for square pixels. */
    public final float pixelWidthHeightRatio;

    public AdResponse2(int width, int height) {
        this(width, height, 1.0f);
    }

    public AdResponse2(int width, int height, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AdResponse2)) {
            return false;
        }
        AdResponse2 other = (AdResponse2) o;
        return width == other.width && height == other.height && pixelWidthHeightRatio == other.pixelWidthHeightRatio;
    }

    @Override
    public int hashCode() {
        return ((217 + width) * 31 + height) * 31 + Float.floatToRawIntBits(pixelWidthHeightRatio);
    }
}
