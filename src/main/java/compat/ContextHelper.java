package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Reads drawables of a context; null when the resource cannot be loaded. */
public final class ContextHelper {
    private ContextHelper() {
    }

    public static Drawable getDrawable(Context context, int drawableResId) {
        try {
            return ContextCompat.getDrawable(context, drawableResId);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
