package adinit;

import ads.AdPresenter;

import app.core.ThLogger;

/**
 * Background job of the app start for the ad presenter. Kind 2 is the start-up job: the ad SDKs
 * themselves are set up later, when the remote config is ready, so here it only records that the
 * presenter is in place.
 */
public final class AdInitRunnable implements Runnable {
    private static final ThLogger logger = new ThLogger("AdInitRunnable");
    public final AdPresenter presenter;
    public final int kind;

    public AdInitRunnable(AdPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        logger.debug("ad presenter ready, kind " + kind + ": " + presenter);
    }
}
