package app.home;

import android.view.View;

/** The app logo in the home title bar (kind 0): scrolls the home screen back to the top. */
public final class AppLogoClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public AppLogoClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0 && fragment.scrollView != null) {
            fragment.scrollView.smoothScrollTo(0, 0);
        }
    }
}
