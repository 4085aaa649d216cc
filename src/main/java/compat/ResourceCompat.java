package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Reads colour resources in the context's theme (also under the nested ColorHelper name). */
public final class ResourceCompat {
    private ResourceCompat() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static final class ColorHelper {
        private ColorHelper() {
        }

        public static int getColor(Context context, int colorRes) {
            return ContextCompat.getColor(context, colorRes);
        }
    }
}
