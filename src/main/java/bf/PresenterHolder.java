package bf;

import callback.ItemClickCallback;

/**
 * The ignore-list screen's row click callback: it hands the click to the screen's presenter
 * (see velvatra.IgnoreListAdapter).
 */
public final class PresenterHolder extends ItemClickCallback {
    public PresenterHolder(Object host) {
        super(host);
    }
}
