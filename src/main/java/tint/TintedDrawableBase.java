/*
 * Drawable base that tints and tiles a wrapped drawable. updateTintFilter turns the tint list and
 * mode into a cached PorterDuffColorFilter; setters and state changes call it to decide whether to
 * invalidate. At draw time an explicitly set color filter takes precedence over that tint filter.
 * draw scales the inner drawable so its intrinsic height fills the bounds, then repeats it across
 * the width or centres tileCount copies in equal slots.
 */
package tint;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class TintedDrawableBase extends Drawable implements Tintable {
    public int alpha;
    /**
     * newDrawable on this state hands back the same drawable instance rather than a copy.
     */
    public TintedConstantState constantState;
    public ColorFilter colorFilter;
    /**
     * Cached filter derived from tintList and tintMode; it is null when either is missing.
     */
    public PorterDuffColorFilter tintColorFilter;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;

    public static final class TintedConstantState extends ConstantState {
        public final TiledTintDrawable drawable;

        public TintedConstantState(TiledTintDrawable tiledTintDrawable) {
            this.drawable = tiledTintDrawable;
        }

        @Override
        public final int getChangingConfigurations() {
            return 0;
        }

        @Override
        public final Drawable newDrawable() {
            return this.drawable;
        }
    }

    /**
     * Returns true whenever a new filter is built, even with an unchanged color, and true when
     * clearing a non-null filter; it returns false only when the filter was already null.
     */
    public final boolean updateTintFilter() {
        boolean changed = false;
        if (this.tintList == null || this.tintMode == null) {
            if (this.tintColorFilter != null) {
                changed = true;
            }
            this.tintColorFilter = null;
            return changed;
        }
        // The color follows the current drawable state, and 0 is used when the list has no match.
        int colorForState = this.tintList.getColorForState(getState(), 0);
        this.tintColorFilter = new PorterDuffColorFilter(colorForState, this.tintMode);
        return true;
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Bounds with zero width or height draw nothing and skip the canvas save.
        if (bounds.width() != 0 && bounds.height() != 0) {
            int save = canvas.save();
            canvas.translate((float) bounds.left, (float) bounds.top);
            int width = bounds.width();
            int height = bounds.height();
            TiledTintDrawable tiledTintDrawable = (TiledTintDrawable) this;
            tiledTintDrawable.wrapped.setAlpha(tiledTintDrawable.alpha);
            ColorFilter colorFilter = tiledTintDrawable.colorFilter != null ? tiledTintDrawable.colorFilter : tiledTintDrawable.tintColorFilter;
            tiledTintDrawable.wrapped.setColorFilter(colorFilter);
            int intrinsicHeight = tiledTintDrawable.wrapped.getIntrinsicHeight();
            // Maps intrinsic height onto bounds height: bounds 48 high over intrinsic 24 gives
            // 2.0, and the widths below are divided by it to work in unscaled units.
            float scale = ((float) height) / ((float) intrinsicHeight);
            canvas.scale(scale, scale);
            int tile = 0;
            // A negative tileCount selects repeat mode, as with the -1 set by
            // TintedLayerDrawable.create.
            if (tiledTintDrawable.tileCount < 0) {
                // Repeat the drawable side by side across the whole width.
                int intrinsicWidth = tiledTintDrawable.wrapped.getIntrinsicWidth();
                // With width 100, scale 2 and intrinsic width 20, tiles start at 0, 20 and 40 and
                // stop before 50.
                while (((float) tile) < ((float) width) / scale) {
                    tiledTintDrawable.wrapped.setBounds(tile, 0, tile + intrinsicWidth, intrinsicHeight);
                    tiledTintDrawable.wrapped.draw(canvas);
                    tile += intrinsicWidth;
                }
                canvas.restoreToCount(save);
            } else {
                // Centre a fixed number of tiles in equal slots.
                float slotWidth = (((float) width) / scale) / ((float) tiledTintDrawable.tileCount);
                // With width 100, scale 2 and tileCount 3, each slot is 50/3 ≈ 16.67 wide, and
                // tile 0 is rounded around centre 8.33. A tileCount of 0 draws nothing.
                while (true) {
                    int index = tile;
                    if (index < tiledTintDrawable.tileCount) {
                        int intrinsicWidth = tiledTintDrawable.wrapped.getIntrinsicWidth();
                        float slotCenter = ((float) index) + 0.5f;
                        tiledTintDrawable.wrapped.setBounds(Math.round((slotCenter * slotWidth) - (((float) intrinsicWidth) / 2.0f)), 0, Math.round((slotCenter * slotWidth) + (((float) intrinsicWidth) / 2.0f)), intrinsicHeight);
                        tiledTintDrawable.wrapped.draw(canvas);
                        tile = index + 1;
                    } else {
                        canvas.restoreToCount(save);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final int getAlpha() {
        return this.alpha;
    }

    @Override
    public final ColorFilter getColorFilter() {
        return this.colorFilter;
    }

    @Override
    public final ConstantState getConstantState() {
        return this.constantState;
    }

    @Override
    public final int getOpacity() {
        return -3;
    }

    @Override
    public final boolean isStateful() {
        // Reports stateful only when a tint list exists and itself varies by state.
        if (this.tintList != null) {
            return this.tintList.isStateful();
        }
        return false;
    }

    @Override
    public final boolean onStateChange(int[] state) {
        return updateTintFilter();
    }

    @Override
    public final void setAlpha(int alpha) {
        if (this.alpha != alpha) {
            this.alpha = alpha;
            invalidateSelf();
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        // Stored separately from the tint filter and used instead of it whenever it is non-null.
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public final void setTint(int tint) {
        // A single color becomes a stateless ColorStateList and follows the same path as
        // setTintList.
        setTintList(ColorStateList.valueOf(tint));
    }

    @Override
    public final void setTintList(ColorStateList colorStateList) {
        this.tintList = colorStateList;
        if (updateTintFilter()) {
            invalidateSelf();
        }
    }

    @Override
    public final void setTintMode(PorterDuff.Mode mode) {
        this.tintMode = mode;
        // A null mode clears the tint filter, as a null tint list does.
        if (updateTintFilter()) {
            invalidateSelf();
        }
    }
}
