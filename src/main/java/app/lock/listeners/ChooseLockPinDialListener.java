/*
 * Handles dial pad keys on the PIN setup screen. Digit keys append to the PIN field. The confirm
 * key checks the entry against the activity's current stage: it stores a valid first PIN, saves
 * the PIN once a second entry matches it, or resets to stage 4 on a mismatch.
 */
package app.lock.listeners;

import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import antivirus.security.clean.master.battery.ora.R;

import ora.lib.applock.ui.activity.ChooseLockPinActivity;
import ora.lib.applock.ui.view.DialView;

public final class ChooseLockPinDialListener implements DialView.OnDialPadListener {
    public final ChooseLockPinActivity activity;

    @Override
    public final void onDialKey(int i) {
        ChooseLockPinActivity activity;
        activity = this.activity;
        // Key 100 confirms the entered PIN; other keys are digits
        int length = 100;
        if (i == length) {

            String inputString = activity.pinEditText.getText().toString();
            // An empty field makes the confirm key a no-op in every stage.
            if (!TextUtils.isEmpty(inputString)) {
                int promt = activity.stage;
                // Stages 1, 2 and 4 accept a fresh PIN, and stage 3 checks the repeat; any other
                // stage value is ignored.
                if (promt == 2 || promt == 1 || promt == 4) {
                    String errorMsg = activity.validatePin(inputString);
                    if (errorMsg == null) {
                        activity.firstPin = inputString;
                        // Only a PIN with no validation error is kept in firstPin, and it moves
                        // the flow to stage 3 for the repeat entry.
                        activity.setStage(3);
                    } else {
                        activity.promptTextView.setText(errorMsg);
                        Animation inputAnimate = AnimationUtils.loadAnimation(activity, R.anim.th_shake);
                        activity.pinEditText.startAnimation(inputAnimate);
                    }
                } else if (promt == 3) {
                    if (activity.firstPin.equals(inputString)) {
                        ChooseLockPinActivity.LOGGER.debug("Success to set Lock Pin.");
                        activity.savePin(inputString);
                    } else {
                        // On a mismatch firstPin is cleared; because stage 4 is in the fresh-entry
                        // set, the next confirm stores a new first PIN.
                        activity.firstPin = null;
                        activity.setStage(4);
                    }
                }
            }
        } else {
            // Digits are appended as decimal text, so "12" followed by key 3 gives "123".
            String inputString = activity.pinEditText.getText().toString() + i;
            activity.pinEditText.setText(inputString);
        }
    }

    public ChooseLockPinDialListener(ChooseLockPinActivity chooseLockPinActivity) {
        this.activity = chooseLockPinActivity;
    }
}
