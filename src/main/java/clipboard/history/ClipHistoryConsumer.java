/*
 * Takes a loaded clipboard history result and hands it to the view that the presenter currently
 * holds.
 */
package clipboard.history;

import app.core.ThLogger;

import clipboard.model.ClipHistoryResult;
import clipboard.ui.ClipBaseView;

import ora.lib.clipboardmanager.ui.presenter.ClipboardManagerPresenter;

import functional.ValueConsumer;

public final class ClipHistoryConsumer implements ValueConsumer {
    public final ClipboardManagerPresenter presenter;

    public ClipHistoryConsumer(ClipboardManagerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        // The value must be a ClipHistoryResult, or this cast throws ClassCastException.
        ClipHistoryResult result = (ClipHistoryResult) obj;
        ThLogger thLogger = ClipboardManagerPresenter.LOGGER;
        ClipBaseView clipBaseView = (ClipBaseView) this.presenter.view;
        // The view is read when the result arrives, and a null view means the result is dropped.
        if (clipBaseView == null) {
            return;
        }
        clipBaseView.setPresenter(result);
    }
}
