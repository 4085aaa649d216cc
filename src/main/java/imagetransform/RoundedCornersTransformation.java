package imagetransform;

import ha.c0_2;

/** Rounds the loaded bitmap's corners by a radius in pixels (an app icon on the boost screen): the image loader's rounded-corners transformation under the name this screen uses. */
public final class RoundedCornersTransformation extends c0_2 {
    public RoundedCornersTransformation(int radius) {
        super(radius);
    }
}
