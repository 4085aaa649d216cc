package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Loads drawables (vector ones included) by resource id; the same as DrawableUtils.getDrawable. */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable load(Context context, int resId) {
        return DrawableUtils.getDrawable(context, resId);
    }
}
