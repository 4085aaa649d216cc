/*
 * Tint contract covering a single color, a state-dependent color list, and the blend mode used to
 * apply either.
 */
package tint;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface Tintable {
    void setTint(int tint);

    void setTintList(ColorStateList colorStateList);

    void setTintMode(PorterDuff.Mode mode);
}
