/*
 * Returns the platform's named SMPTE C color space through ColorSpace.get.
 */
package app.util2;

import android.graphics.ColorSpace;

public final class ColorSpaceProvider {
    public static ColorSpace getSmpteColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SMPTE_C);
    }
}
