/*
 * Backspace of the PIN entry: reads the activity's passwordEntry text and writes it back one
 * character shorter.
 */
package applocklisteners;

import android.view.View;

import ora.lib.applock.ui.activity.ConfirmLockPinActivity;

/** Deletes the last character of the PIN entry. */
public final class ConfirmPinRemoveClickListener implements View.OnClickListener {
    public final ConfirmLockPinActivity activity;

    public ConfirmPinRemoveClickListener(ConfirmLockPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String text = activity.passwordEntry.getText().toString();
        // Skipping an empty entry keeps substring(0, -1) from throwing; otherwise "1234" becomes
        // "123".
        if (!text.isEmpty()) {
            activity.passwordEntry.setText(text.substring(0, text.length() - 1));
        }
    }
}
