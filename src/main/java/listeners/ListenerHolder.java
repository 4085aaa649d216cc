package listeners;

import ads.AdPresenter;

/** Holds the ad front's listener of one background job, so that a failure can be posted to it later. */
public final class ListenerHolder {
    public final AdPresenter.AdPresenterListener listener;

    public ListenerHolder(AdPresenter.AdPresenterListener listener) {
        this.listener = listener;
    }
}
