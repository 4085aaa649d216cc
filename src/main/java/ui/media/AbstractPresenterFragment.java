package ui.media;

import mvp.view.HostFragment;

/**
 * Base class for Fragments with Presenters binding.
 */
public abstract class AbstractPresenterFragment<P> extends HostFragment<P> {

    /** Loads the page's native ad, if it has one; runs each time the page becomes the selected tab. */
    public void loadNativeAd() {
    }

    @Override
    public void onTabActive() {
        super.onTabActive();
        loadNativeAd();
    }
}
