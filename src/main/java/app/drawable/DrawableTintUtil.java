/*
 * Applies a tint color to a drawable through Drawable.setTint; a null drawable throws.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public final class DrawableTintUtil {
	public static void tint(Drawable drawable, int color) {
		drawable.setTint(color);
	}
}
