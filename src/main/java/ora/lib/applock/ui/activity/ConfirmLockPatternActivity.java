/*
 * Shows a pattern-drawing unlock screen and unlocks when the drawn pattern matches the stored
 * hash. onCreate builds the title bar, reads the vibration and hide-path settings from the
 * "app_lock" preferences and registers patternListener on the pattern view. When a pattern is
 * finished, the listener checks it against the stored hash. A match calls onUnlockSuccess and
 * closes the screen; a miss marks the pattern wrong and schedules clearPatternRunnable to wipe it
 * two seconds later. Starting or resetting a pattern cancels any wipe that is still pending.
 */
package ora.lib.applock.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;

import antivirus.security.clean.master.battery.ora.R;

import app.applock.AppLockManager;
import applockcore.PasswordHashUtils;

import applocklisteners.ConfirmPatternBackListener;
import applocklisteners.ConfirmPatternForgotListener;

import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;

import ora.lib.applock.ui.view.PatternListener;
import ora.lib.applock.ui.view.PatternLockViewFixed;

public class ConfirmLockPatternActivity extends ConfirmLockActivity {

    public PatternLockViewFixed patternLockView;
    public ViewGroup fingerprintContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_confirm_lock_pattern);

        TitleBar titleBar = findViewById(R.id.title_bar);
        ArrayList<TitleBar.TitleAction> titleActions = new ArrayList<>();
        // The forgot action is added only when the lock manager allows password recovery, so the
        // title bar may end up with no actions at all.
        if (AppLockManager.getInstance(this).isForgotPasswordEnabled()) {
            titleActions.add(new TitleBar.TitleAction(new TitleBar.TitleIcon(R.drawable.ic_title_button_forgot),
                    new TitleBar.TitleText(R.string.forgot_confirm), new ConfirmPatternForgotListener(this)));
        }

        TitleBar.TitleBarConfigure titleBarConfigure = titleBar.getConfigure();
        titleBar.titleActions = titleActions;
        titleBarConfigure.setTitle(R.string.title_app_lock);
        titleBarConfigure.setBackButtonEnabled(true);
        titleBarConfigure.setBackClickListener(new ConfirmPatternBackListener(this));
        titleBarConfigure.apply();

        patternLockView = (PatternLockViewFixed) findViewById(R.id.pattern_lock_view);
        SharedPreferences sharedPreferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // Vibration defaults to on, both when the key is absent and when no preferences object is
        // returned.
        boolean isVibrationFeedbackEnabled = sharedPreferences == null || sharedPreferences.getBoolean(
                "vibration_feedback_enabled", true);
        patternLockView.setTactileFeedbackEnabled(isVibrationFeedbackEnabled);

        patternLockView.setInStealthMode(false);
        patternLockView.listeners.add(patternListener);
        SharedPreferences stealthPreferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // The hide-path setting defaults to off, and this call sets the final stealth state,
        // replacing the false set just above.
        patternLockView.setInStealthMode(
                stealthPreferences != null && stealthPreferences.getBoolean("hide_pattern_path_enabled", false)
        );
        fingerprintContainer = findViewById(R.id.rl_fingerprint_container);
    }

    /**
     * This field is created with the instance, so it is already set when onCreate adds it to the
     * pattern view's listeners.
     */
    public final PatternListener patternListener = new PatternListener() {
        @Override
        public void onPatternComplete(ArrayList pattern) {
            String inputPassword = PatternLockViewFixed.toPatternString(patternLockView, pattern);

            SharedPreferences sharedPreferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            // A missing preferences object or key gives a null hash, which is passed to verifyHash
            // as it is.
            String savedPasswordHash = sharedPreferences != null ? sharedPreferences.getString("pattern_code_hash", null) : null;
            if (PasswordHashUtils.verifyHash(inputPassword, savedPasswordHash)) {
                // On a match the base class success hook runs first, and then this screen closes.
                onUnlockSuccess();
                finish();
            } else {
                // Mode 2 shows the pattern as wrong until it is cleared
                patternLockView.setViewMode(2);
                // Removing the old callback first keeps only one clear pending, so after two quick
                // misses the pattern is wiped 2000 ms after the latest miss, not the first one.
                patternLockView.removeCallbacks(clearPatternRunnable);
                patternLockView.postDelayed(clearPatternRunnable, 2000);
            }
        }

        @Override
        public void onPatternStart() {
            // Cancelling here stops a wipe queued by an earlier miss from erasing the pattern the
            // user is now drawing.
            patternLockView.removeCallbacks(clearPatternRunnable);
        }

        @Override
        public void onPatternReset() {
            patternLockView.removeCallbacks(clearPatternRunnable);
        }
    };

    public final Runnable clearPatternRunnable = new Runnable() {
        @Override
        public void run() {
            patternLockView.clearPattern();
        }
    };

    @Override
    public ViewGroup getFingerprintContainer() {
        return fingerprintContainer;
    }
}
