/*
 * Layer drawable with a factory that builds a TiledTintDrawable around a loaded resource, and a
 * lookup that returns the tiled drawable for a layer id, unwrapping ProgressLayerDrawable layers.
 */
package tint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import drawables.DrawableLoader;

public final class TintedLayerDrawable extends LayerDrawable {
    /**
     * Order matters: fields are set before mutate() so that wrapped is non-null, and setTint runs
     * last so that updateTintFilter sees the SRC_IN mode and builds a filter at once.
     */
    public static TiledTintDrawable create(int drawableRes, Context context, int tint) {
        Drawable drawable = DrawableLoader.load(context, drawableRes);
        TiledTintDrawable tiledTintDrawable = new TiledTintDrawable();
        tiledTintDrawable.alpha = 255;
        tiledTintDrawable.tintMode = PorterDuff.Mode.SRC_IN;
        tiledTintDrawable.constantState = new TintedDrawableBase.TintedConstantState(tiledTintDrawable);
        tiledTintDrawable.tileCount = -1;
        tiledTintDrawable.wrapped = drawable;
        tiledTintDrawable.mutate();
        tiledTintDrawable.setTint(tint);
        return tiledTintDrawable;
    }

    public TintedLayerDrawable(Drawable[] drawableArr) {
        super(drawableArr);
    }

    @SuppressLint({"NewApi"})
    public final TiledTintDrawable getLayer(int layerId) {
        Drawable layer = findDrawableByLayerId(layerId);
        // Only three ids are accepted. The first must hold a TiledTintDrawable directly and the
        // other two a ProgressLayerDrawable, and any other id throws a RuntimeException.
        switch (layerId) {
            case 16908288:
                return (TiledTintDrawable) layer;
            case 16908301:
            case 16908303:
                return ((ProgressLayerDrawable) layer).tiledDrawable;
            default:
                throw new RuntimeException();
        }
    }
}
