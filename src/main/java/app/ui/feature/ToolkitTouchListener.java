/*
 * Plays a grow animation on press and a shrink-back animation on release or cancel for whatever
 * view it is attached to, without consuming the touch.
 */
package app.ui.feature;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import antivirus.security.clean.master.battery.ora.R;

public final class ToolkitTouchListener implements View.OnTouchListener {

    public ToolkitTouchListener() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        final var action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.resize_feature_bigger));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.resize_feature_back_from_bigger));
                break;
        }
        // Returning false lets the view's own click handling still receive the event.
        return false;
    }
}
