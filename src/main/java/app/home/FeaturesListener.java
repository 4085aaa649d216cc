package app.home;

import ora.security.ui.view.HomeFeaturesView;

/** The home screen's listener on its feature list (the list opens the features itself). */
public final class FeaturesListener implements HomeFeaturesView.FeatureListener {
    public final HomeFragment fragment;

    public FeaturesListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
