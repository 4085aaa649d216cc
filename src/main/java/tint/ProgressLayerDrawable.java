package tint;

import android.graphics.drawable.ClipDrawable;

/** A progress layer of a TintedLayerDrawable: clips its tiled drawable to the level (progress). */
public class ProgressLayerDrawable extends ClipDrawable {
    public final TiledTintDrawable tiledDrawable;

    public ProgressLayerDrawable(TiledTintDrawable tiledDrawable, int gravity, int orientation) {
        super(tiledDrawable, gravity, orientation);
        this.tiledDrawable = tiledDrawable;
    }
}
