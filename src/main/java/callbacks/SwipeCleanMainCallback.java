package callbacks;

import contract.SwipeCleanMainView;
import ora.lib.fenbevex.ui.presenter.FenbeVexMainPresenter;

/** Reloads the swipe cleaner's albums, without the loading state, when the photos changed. */
public final class SwipeCleanMainCallback implements Runnable {
    public final FenbeVexMainPresenter presenter;
    public final SwipeCleanMainView view;

    public SwipeCleanMainCallback(FenbeVexMainPresenter presenter, SwipeCleanMainView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void run() {
        // The presenter drops its view on destroy; a change seen after that is ignored.
        if (presenter.view == null) {
            return;
        }
        presenter.loadAlbumsAsync();
    }
}
