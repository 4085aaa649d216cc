package lockaction;

import android.view.View;

import ora.lib.applock.ui.view.LockingView;

/** Delete key of the locking screen: removes the last character of the PIN entry. */
public final class RemoveClickListener implements View.OnClickListener {
    public final LockingView lockingView;
    public final int kind;

    public RemoveClickListener(LockingView lockingView, int kind) {
        this.lockingView = lockingView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String text = lockingView.passwordEntry.getText().toString();
        if (!text.isEmpty()) {
            lockingView.passwordEntry.setText(text.substring(0, text.length() - 1));
        }
    }
}
