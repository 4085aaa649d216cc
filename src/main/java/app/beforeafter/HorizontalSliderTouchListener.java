/*
 * Turns touches on a before/after slider into horizontal movement. A down event records the touch
 * x. A move event asks the slider to move by the distance from that x, then adds the returned
 * amount to the compare view's slider offset and text indicator. An up event counts as a click.
 */
package app.beforeafter;

import android.view.MotionEvent;
import android.view.View;

import ora.lib.jalrivia.ui.view.beforeafterlayout.BeforeAfterCompareView;
import ora.lib.jalrivia.ui.view.beforeafterlayout.BeforeAfterSlider;

public final class HorizontalSliderTouchListener implements View.OnTouchListener {
    public final BeforeAfterSlider slider;

    public HorizontalSliderTouchListener(BeforeAfterSlider beforeAfterSlider) {
        this.slider = beforeAfterSlider;
    }

    /**
     * Every event is consumed. getAction() is not masked, so pointer and cancel events match none
     * of the cases and do nothing.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        BeforeAfterSlider beforeAfterSlider = this.slider;
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    float x = beforeAfterSlider.moveSliderBy(motionEvent.getX() - beforeAfterSlider.lastTouchX);
                    BeforeAfterSlider.OnSlideListener listener = beforeAfterSlider.onSlideListener;
                    if (listener != null) {
                        // The slide listener must be a CompareViewSlideListener whose owner is a
                        // BeforeAfterCompareView; any other type throws ClassCastException.
                        BeforeAfterCompareView compareView = (BeforeAfterCompareView) ((CompareViewSlideListener) listener).owner;
                        float sliderOffset = compareView.imageView.getSliderOffset() + x;
                        compareView.imageView.setSliderOffset(sliderOffset);
                        compareView.textIndicator.setSliderPosition(sliderOffset);
                    }
                }
                return true;
            }
            beforeAfterSlider.performClick();
            return true;
        }
        beforeAfterSlider.lastTouchX = motionEvent.getX();
        return true;
    }
}
