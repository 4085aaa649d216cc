package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Reads colour resources in the context's theme on every Android version. */
public final class ColorCompat {
    private ColorCompat() {
    }

    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }
}
