/*
 * Closes the remove-game screen on click; its selection is left untouched and nothing is passed to
 * the presenter.
 */
package selmemex.ui.listener;

import android.view.View;

import ora.lib.selmemex.ui.activity.RemoveGameActivity;

public final class RemoveGameCloseClickListener implements View.OnClickListener {
    public final RemoveGameActivity activity;

    public RemoveGameCloseClickListener(RemoveGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
