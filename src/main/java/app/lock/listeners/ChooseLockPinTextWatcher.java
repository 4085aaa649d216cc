/*
 * Updates the PIN setup prompt after every text change while the activity is in stage 1, 2 or 4.
 * Entries shorter than four digits get a length hint. Longer ones get the activity's validation
 * error or a press-continue prompt.
 */
package app.lock.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import antivirus.security.clean.master.battery.ora.R;

import ora.lib.applock.ui.activity.ChooseLockPinActivity;

public final class ChooseLockPinTextWatcher implements TextWatcher {
    public final ChooseLockPinActivity activity;

    @Override
    public final void afterTextChanged(Editable editable) {
        String string;
        ChooseLockPinActivity activity;
        String passcode = this.activity.pinEditText.getText().toString();
        activity = this.activity;
        int sizeOfPrompt = activity.stage;
        // Only validate while a new PIN is being entered
        if (sizeOfPrompt == 2 || sizeOfPrompt == 1 || sizeOfPrompt == 4) {
            // An empty field leaves the prompt untouched, so any earlier message stays visible.
            int passcodeLength = passcode.length();
            if (passcodeLength > 0) {
                // The minimum length of 4 is also passed into the message; for example "123" shows
                // the too-short hint, while "1234" goes on to validatePin.
                if (passcodeLength < 4) {
                    string = activity.getString(R.string.lockpassword_passcode_too_short, 4);
                    activity.promptTextView.setText(string);
                } else {
                    string = activity.validatePin(passcode);
                    // validatePin returns null for an acceptable PIN, the same convention the dial
                    // listener relies on.
                    if (string != null) {
                        activity.promptTextView.setText(string);
                    } else {
                        activity.promptTextView.setText(R.string.lockpassword_press_continue);
                    }
                }
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public ChooseLockPinTextWatcher(ChooseLockPinActivity chooseLockPinActivity) {
        this.activity = chooseLockPinActivity;
    }
}
