package lockwidget;

import android.view.View;

import ora.lib.applock.ui.view.LockingView;

/** A long press on delete clears the locking screen's PIN entry. */
public final class RemoveLongClickListener implements View.OnLongClickListener {
    public final LockingView lockingView;

    public RemoveLongClickListener(LockingView lockingView) {
        this.lockingView = lockingView;
    }

    @Override
    public boolean onLongClick(View view) {
        lockingView.passwordEntry.setText("");
        return true;
    }
}
