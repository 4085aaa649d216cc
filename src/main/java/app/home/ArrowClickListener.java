package app.home;

import android.view.View;

/** The home screen's down arrow: scrolls the home screen down to the feature list. */
public final class ArrowClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ArrowClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.scrollView == null || fragment.featuresView == null) {
            return;
        }
        fragment.scrollView.smoothScrollTo(0, fragment.featuresView.getTop());
    }
}
