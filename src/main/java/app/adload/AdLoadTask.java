package app.adload;

import app.adpresenter.AdPresenter;

/** A load started by an ad presenter; its result goes to the presenter's event listener. */
public final class AdLoadTask {
    public final AdPresenter.EventListener listener;

    public AdLoadTask(AdPresenter.EventListener listener) {
        this.listener = listener;
    }
}
