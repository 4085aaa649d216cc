/*
 * Static checks for empty collections and maps and for whether a color reads as light. A singleton
 * instance also serves as the class's ResultProvider implementation.
 */
package app.util;

import android.graphics.Color;

import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.measurement.internal.zzfy;

import provider.ResultProvider;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ColorUtils implements ResultProvider {
    public static final ColorUtils INSTANCE = new ColorUtils();

    /**
     * Treats null and empty alike, so callers need no separate null check.
     */
    public static boolean isNullOrEmpty(Collection collection) {
        if (collection == null) {
            return true;
        }

        if (collection.isEmpty()) {
            return true;
        }

        return false;
    }

    /**
     * Computes perceived brightness as the square root of a weighted sum of squared channels,
     * where green weighs most. White gives sqrt(255² × 1.0) = 255, which counts as light. Black
     * gives 0.
     */
    public static boolean isLightColor(int color) {
        double red = Color.red(color) * Color.red(color) * 0.241;
        double green = Color.green(color) * Color.green(color) * 0.691;
        double blue = Color.blue(color) * Color.blue(color) * 0.068;

        // Brightness above 130 on the 0 to 255 scale counts as light. Alpha is ignored.
        return Math.sqrt(red + green + blue) > 130;
    }

    public static boolean isMapNullOrEmpty(Map map) {
        if (map == null) {
            return true;
        }

        if (map.isEmpty()) {
            return true;
        }

        return false;
    }

    @Override
    public Object zza() {
        List list = zzfy.a;
        return (int) zzpc.zzal();
    }
}
