// Part of the stand-in for MPAndroidChart (not served): the chart's animation phases (ChartAnimator); the data is drawn scaled by phaseY and phaseX.
package chartanim;

import android.animation.ValueAnimator;

public class ChartAnimator {
    public float phaseX = 1f;
    public float phaseY = 1f;
    /** Redraws the chart on each animation step. */
    public final ValueAnimator.AnimatorUpdateListener updateListener;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void setPhaseY(float phaseY) {
        this.phaseY = phaseY;
    }

    public float getPhaseX() {
        return phaseX;
    }

    public void setPhaseX(float phaseX) {
        this.phaseX = phaseX;
    }
}
