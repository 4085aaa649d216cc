/*
 * Turns touches on a before/after slider handle into movement on both axes. The horizontal
 * distance from the last recorded touch moves the slider and shifts the compare view's offset and
 * indicator. The vertical distance moves the handle, kept within the slider's drag bounds. Down
 * records x and y, up counts as a click, and every event is consumed.
 */
package app.beforeafter;

import android.view.MotionEvent;
import android.view.View;

import ora.lib.jalrivia.ui.view.beforeafterlayout.BeforeAfterCompareView;
import ora.lib.jalrivia.ui.view.beforeafterlayout.BeforeAfterSlider;

public final class SliderDragTouchListener implements View.OnTouchListener {
    public final BeforeAfterSlider slider;

    public SliderDragTouchListener(BeforeAfterSlider beforeAfterSlider) {
        this.slider = beforeAfterSlider;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        BeforeAfterSlider beforeAfterSlider = this.slider;
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    // Both deltas are measured from the point stored on the down event.
                    float x = motionEvent.getX() - beforeAfterSlider.lastTouchX;
                    float y = motionEvent.getY() - beforeAfterSlider.lastTouchY;
                    float slideDelta = beforeAfterSlider.moveSliderBy(x);
                    float translationY = beforeAfterSlider.handleView.getTranslationY();
                    // f is the handle's current upward offset, and f - y is the offset after this
                    // move. Example: translation -50, y = -80 and maxDragOffset 100 give 130,
                    // which is too far. y then becomes -100 + 50 = -50, so the handle stops at
                    // translation -100.
                    float f = -translationY;
                    // Keep the handle's vertical offset between the min and max bounds
                    if (f - y > beforeAfterSlider.maxDragOffset) {
                        y = -beforeAfterSlider.maxDragOffset - translationY;
                    } else if (f - y < beforeAfterSlider.minDragOffset) {
                        y = -beforeAfterSlider.minDragOffset - translationY;
                    }
                    beforeAfterSlider.handleView.setTranslationY(translationY + y);
                    BeforeAfterSlider.OnSlideListener listener = beforeAfterSlider.onSlideListener;
                    if (listener != null) {
                        // The slide listener must be a CompareViewSlideListener whose owner is a
                        // BeforeAfterCompareView, or the casts throw ClassCastException.
                        BeforeAfterCompareView compareView = (BeforeAfterCompareView) ((CompareViewSlideListener) listener).owner;
                        float sliderOffset = compareView.imageView.getSliderOffset() + slideDelta;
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
        beforeAfterSlider.lastTouchY = motionEvent.getY();
        return true;
    }
}
