// Part of the stand-in for MPAndroidChart (not served): its utilities (Utils), under their readable names.
package chartutil;

public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return xd.g_2.c(dp);
    }
}
