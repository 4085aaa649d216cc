/*
 * Keeps a button enabled only while the remove-game list has at least one selected game,
 * rechecking the adapter's selection set on every selection change.
 */
package selmemex.ui.listener;

import android.widget.Button;

import ora.lib.selmemex.ui.activity.RemoveGameActivity;

import selectable.SelectableAdapter;

public final class ButtonEnabledCallback implements SelectableAdapter.OnSelectionChangedListener {
    public final RemoveGameActivity activity;
    public final Button button;

    public ButtonEnabledCallback(RemoveGameActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onSelectionChanged() {
        boolean hasSelection = !activity.gameAdapter.selectedGames.isEmpty();
        button.setEnabled(hasSelection);
    }
}
