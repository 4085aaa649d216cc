package app.beforeafter;

import android.graphics.RectF;

/** One side (before or after) of the compare view: the area of the view it is drawn into, and whether it was let go. */
public abstract class BeforeAfterImageSource {
    public final RectF viewBounds = new RectF();
    /** Set once the bitmaps are recycled; a released source is never drawn again. */
    public volatile boolean released;

    public void updateViewBounds(RectF rectF) {
        this.viewBounds.set(rectF);
    }
}
