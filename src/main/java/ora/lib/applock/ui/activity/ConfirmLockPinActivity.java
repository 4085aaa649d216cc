/*
 * Shows a PIN unlock screen built from a dial pad and a text entry, and unlocks once the typed
 * digits match the stored PIN hash. Key presses reach dialPadListener, which edits passwordEntry.
 * Every edit then runs PinTextWatcher, which checks the entry against "pin_code_hash" and, on a
 * match, calls onUnlockSuccess and finishes. The shared handler carries clearPinRunnable, which
 * empties the entry two seconds after the last edit that left four or more digits, so a wrong PIN
 * does not stay on screen.
 */
package ora.lib.applock.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import antivirus.security.clean.master.battery.ora.R;

import app.applock.AppLockManager;
import applockcore.PasswordHashUtils;

import applocklisteners.ConfirmPinBackListener;
import applocklisteners.ConfirmPinForgotListener;
import applocklisteners.ConfirmPinRemoveClickListener;
import applocklisteners.ConfirmPinRemoveLongClickListener;

import com.welvelix.common.ui.view.TitleBar;

import dialtheme.DialPadColors;

import java.util.ArrayList;

import ora.lib.applock.ui.view.DialView;

public class ConfirmLockPinActivity extends ConfirmLockActivity {

    public Handler handler;
    public EditText passwordEntry;
    public ViewGroup fingerprintContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_confirm_lock_pin);

        // The handler is created in onCreate, on the main thread, so the delayed clears posted to
        // it run on the thread that owns passwordEntry.
        handler = new Handler();

        ArrayList<TitleBar.TitleAction> titleActions = new ArrayList<>();

        if (AppLockManager.getInstance(this).isForgotPasswordEnabled()) {
            titleActions.add(new TitleBar.TitleAction(new TitleBar.TitleIcon(R.drawable.ic_title_button_forgot),
                    new TitleBar.TitleText(R.string.forgot_confirm), new ConfirmPinForgotListener(this)));
        }

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.TitleBarConfigure titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.setTitle(R.string.title_app_lock);
        titleBar.titleActions = titleActions;
        titleBarConfigure.setBackButtonEnabled(true);
        titleBarConfigure.setBackClickListener(new ConfirmPinBackListener(this));
        titleBarConfigure.apply();

        passwordEntry = findViewById(R.id.passwordEntry);
        DialView dialpad = findViewById(R.id.dialpad);
        DialPadColors dialPadColors = new DialPadColors(this.getColor(R.color.icon_strong),
                this.getColor(R.color.icon_medium));
        // The blank key carries code -1 and the confirm key code 256; dialPadListener recognises
        // the confirm key by that 256.
        DialView.DialKey blankKey = new DialView.DialKey();
        blankKey.code = -1;
        DialView.DialKey confirmKey = new DialView.DialKey();
        confirmKey.iconResId = R.drawable.ic_dial_confirm;
        confirmKey.code = 256;

        SharedPreferences sharedPreferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // The shuffled keypad stays off unless the preference is stored as true; a missing key or
        // preferences object means off.
        boolean isRandomPasswordEnabled = sharedPreferences != null
                && sharedPreferences.getBoolean("random_password_keyboard_enabled", false);

        dialpad.setupKeys(
                dialPadColors,
                blankKey,
                confirmKey,
                isRandomPasswordEnabled
        );
        dialpad.setOnDialPadListener(dialPadListener);

        sharedPreferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // Vibration defaults to on when the key is absent or no preferences object is returned.
        boolean isVibrationEnabled = sharedPreferences == null || sharedPreferences.getBoolean("vibration_feedback_enabled", true);
        dialpad.setTactileFeedbackEnabled(isVibrationEnabled);

        passwordEntry.addTextChangedListener(new PinTextWatcher());

        ImageButton btnRemove = findViewById(R.id.btn_remove);
        btnRemove.setOnClickListener(new ConfirmPinRemoveClickListener(this));

        btnRemove.setOnLongClickListener(new ConfirmPinRemoveLongClickListener(this));

        fingerprintContainer = findViewById(R.id.rl_fingerprint_container);
    }

    public final DialView.OnDialPadListener dialPadListener = new DialView.OnDialPadListener() {
        @Override
        public void onDialKey(int keyID) {
            // The confirm key empties the entry instead of submitting it, because the PIN is
            // already checked on every edit in PinTextWatcher.
            if (keyID == 256) {
                passwordEntry.setText("");
                return;
            }

            String string = passwordEntry.getText().toString();
            // Digit keys are appended as decimal text, e.g. entry "12" plus key 3 gives "123".
            // Setting the text fires the text watcher.
            passwordEntry.setText(string + keyID);
        }
    };

    public final Runnable clearPinRunnable = new Runnable() {
        @Override
        public void run() {
            passwordEntry.setText("");
        }
    };

    @Override
    public ViewGroup getFingerprintContainer() {
        return fingerprintContainer;
    }

    /**
     * Runs after every change to the entry and keeps the previous length, so that deleting
     * characters skips the hash check.
     */
    public final class PinTextWatcher implements TextWatcher {

        /**
         * This holds the length seen at the last edit of four or more characters, and is reset to
         * 0 whenever the entry is shorter than four.
         */
        public int lastLength;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit cancels the pending clear, so the two-second countdown restarts from the
            // latest change.
            handler.removeCallbacks(clearPinRunnable);

            String input = passwordEntry.getText().toString();
            // Entries under four characters are never checked; for example, "123" only resets
            // lastLength to 0 and returns without queuing a clear.
            if (input.length() >= 4) {
                handler.postDelayed(clearPinRunnable, 2000);
            } else {
                lastLength = 0;
                return;
            }
            // Deleting characters never triggers a check
            if (input.length() < lastLength) {
                // Worked case: going from "12345" to "1234" gives 4 < 5, so lastLength becomes 4
                // and no check runs, although the clear queued above still fires.
                lastLength = input.length();
                return;
            }
            // Typing the fourth digit always reaches the check, because lastLength was 0; a fifth
            // digit checks "12345" again with lastLength 4.
            lastLength = input.length();

            SharedPreferences sharedPreferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            String savedPinHash = sharedPreferences != null ? sharedPreferences.getString("pin_code_hash", null) : null;
            if (PasswordHashUtils.checkHash(input, savedPinHash)) {
                // The queued clear is cancelled before the success hook and finish, so it does not
                // fire on a closing screen.
                handler.removeCallbacks(clearPinRunnable);
                onUnlockSuccess();
                finish();
            }
        }
    }
}
