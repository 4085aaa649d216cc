/*
 * Tinted drawable that wraps another drawable; mutate() mutates the wrapped drawable and returns
 * this wrapper.
 */
package tint;

import android.graphics.drawable.Drawable;

public final class TiledTintDrawable extends TintedDrawableBase {
    public Drawable wrapped;
    public int tileCount;

    @Override
    public final Drawable mutate() {
        this.wrapped = this.wrapped.mutate();
        return this;
    }
}
