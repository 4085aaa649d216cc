/*
 * On click, passes the remove-game screen's currently selected games to its presenter's
 * removeGames, using the adapter's selection as it is at that moment.
 */
package selmemex.ui.listener;

import android.view.View;

import ora.lib.selmemex.ui.activity.RemoveGameActivity;

public final class RemoveGameClickListener implements View.OnClickListener {
    public final RemoveGameActivity activity;

    public RemoveGameClickListener(RemoveGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.presenterHolder.a().removeGames(activity.gameAdapter.selectedGames);
    }
}
