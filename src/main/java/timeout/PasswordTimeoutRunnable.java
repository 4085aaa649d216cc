package timeout;

import ora.lib.applock.ui.view.LockingView;

/**
 * Runs 2 seconds after the last change of a PIN entry of 4 or more characters that was not the
 * right one: the entry counts as a wrong attempt and is cleared.
 */
public final class PasswordTimeoutRunnable implements Runnable {
    public final LockingView lockingView;
    public final int kind;

    public PasswordTimeoutRunnable(LockingView lockingView, int kind) {
        this.lockingView = lockingView;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (lockingView.callback != null) {
            lockingView.callback.onPasswordEntered();
        }
        lockingView.passwordEntry.setText("");
    }
}
