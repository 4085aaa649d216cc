/*
 * Makes the button pulse its alpha in an endless loop while flashing is enabled. The animator is
 * created on the first enable and reused afterwards. Disabling, or leaving the window, cancels it.
 */
package com.welvelix.common.ui.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** A button that can pulse gently to draw the eye (a purchase or try button). */
public class FlashButton extends AppCompatButton {

    public ObjectAnimator flashAnimator;

    public FlashButton(Context context) {
        super(context);
    }

    public FlashButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFlashEnabled(boolean enabled) {
        if (enabled) {
            if (flashAnimator == null) {
                // Each 1.5 s cycle fades from fully opaque to 60% and back.
                flashAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.6f, 1f);
                flashAnimator.setDuration(1500);
                flashAnimator.setRepeatCount(ValueAnimator.INFINITE);
            }
            // Keeps repeated enable calls from restarting the pulse mid-cycle.
            if (!flashAnimator.isStarted()) {
                flashAnimator.start();
            }
        } else if (flashAnimator != null) {
            flashAnimator.cancel();
            // Cancel leaves alpha wherever the pulse stopped, so it is reset to fully opaque.
            setAlpha(1f);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (flashAnimator != null) {
            // Stops the endless animator once the view leaves the window.
            flashAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
