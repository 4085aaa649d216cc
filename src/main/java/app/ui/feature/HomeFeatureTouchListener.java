/*
 * Scales a touched view up on press and back down on release or cancel. On release only, it also
 * performs a click on the held features view.
 */
package app.ui.feature;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import antivirus.security.clean.master.battery.ora.R;

import ora.security.ui.view.HomeFeaturesView;

public final class HomeFeatureTouchListener implements View.OnTouchListener {
    public final HomeFeaturesView view;

    public HomeFeatureTouchListener(HomeFeaturesView homeFeaturesView) {
        this.view = homeFeaturesView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.resize_feature_bigger));
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.resize_feature_back_from_bigger));
            if (action == MotionEvent.ACTION_UP) {
                final var homeFeaturesView = this.view;
                // The click goes to the stored features view, not to the view that was touched.
                homeFeaturesView.performClick();
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
