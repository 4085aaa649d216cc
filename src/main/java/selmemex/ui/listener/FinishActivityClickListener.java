/*
 * Closes the add-game screen on any click of the view it is attached to; the clicked view itself
 * is not examined.
 */
package selmemex.ui.listener;

import android.view.View;

import ora.lib.selmemex.ui.activity.AddGameActivity;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final AddGameActivity activity;

    public FinishActivityClickListener(AddGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = AddGameActivity.DEFAULT_VALUE;
        activity.finish();
    }
}
