package listeners;

import android.view.View;

import ora.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;

/** Clear button of the current clip: empties the system clipboard and reloads the screen. */
public final class ClearClipClickListener implements View.OnClickListener {
    public final ClipboardManagerActivity target;

    public ClearClipClickListener(ClipboardManagerActivity target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        target.presenterDelegate.getPresenter().onRefresh();
    }
}
