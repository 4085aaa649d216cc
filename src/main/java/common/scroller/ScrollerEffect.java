package common.scroller;

import android.view.View;

/** Shrinks and fades the items of a scroller strip the farther they are from its middle. */
public class ScrollerEffect {
    public float minScale = 0.8f;
    public float minAlpha = 0.5f;

    /** distance is 0 in the middle and 1 at the strip's edge. */
    public void apply(View child, float distance) {
        float scale = 1.0f - (1.0f - minScale) * distance;
        child.setScaleX(scale);
        child.setScaleY(scale);
        child.setAlpha(1.0f - (1.0f - minAlpha) * distance);
    }
}
