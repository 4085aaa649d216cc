/*
 * Reacts to the home page's scroll position with two thresholds in dp. Past 20 dp the toggle view
 * appears, and past 100 dp the side message hides. Both thresholds are converted to pixels again
 * on every scroll event.
 */
package app.home;

import android.view.View;

import utils.DensityUtils;

public final class ScrollVisibilityListener implements View.OnScrollChangeListener {
    public final HomeFragment fragment;
    public final View toggleView;

    public ScrollVisibilityListener(HomeFragment fragment, View toggleView) {
        this.fragment = fragment;
        this.toggleView = toggleView;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Updates are skipped once the fragment is detached.
        if (this.fragment.getContext() == null) {
            return;
        }

        int threshold = DensityUtils.dpToPx(20.0F);
        // For example, at density 2.0, 20 dp is 40 px: scrollY 50 shows the toggle, and because 50
        // is below 200 px the side message stays shown.
        if (scrollY > threshold) {
            this.toggleView.setVisibility(View.VISIBLE);
        } else {
            this.toggleView.setVisibility(View.GONE);
        }

        if (scrollY > DensityUtils.dpToPx(100.0F)) {
            this.fragment.sideMessageView.hide();
        } else {
            this.fragment.sideMessageView.show();
        }

    }
}
