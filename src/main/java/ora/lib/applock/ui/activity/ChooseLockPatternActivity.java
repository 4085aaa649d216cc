/*
 * Runs the pattern-setting flow as a small state machine held in stage. patternListener reacts to
 * each finished drawing, and setStage updates the prompt, buttons and pattern view for the new
 * stage. Retry always goes back through setStage(1). The switch link opens the PIN screen and
 * passes the to_reset flag along. Saving sets lock type 1 and stores a hash of the pattern string,
 * not the string itself.
 */
package ora.lib.applock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import antivirus.security.clean.master.battery.ora.R;

import app.core.ThLogger;
import app.lock.listeners.ChooseLockPatternCloseListener;
import app.lock.listeners.ChooseLockPatternDoneListener;
import app.security.lock.HashUtils;

import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;

import mvp.AppView;
import ora.lib.applock.ui.view.PatternListener;
import ora.lib.applock.ui.view.PatternLockViewFixed;
import prefs.AppLockSettings;

/**
 * Sets a new pattern: it is drawn (stage 1, at least 4 dots) and drawn again to confirm (stage
 * 2). A confirmed pattern is kept in {@link #chosenPattern} and the Done button, which saves it
 * through {@link #savePattern(String)}, is enabled (stage 3). A mismatch starts over.
 */
public class ChooseLockPatternActivity extends AppLockSecureBaseActivity<AppView> {
    public static final ThLogger LOGGER = ThLogger.forClass(ChooseLockPatternActivity.class);

    /**
     * This is the minimum number of dots for a first drawing. It also fills the placeholder in the
     * too-short message.
     */
    public static final int MIN_PATTERN_SIZE = 4;

    public PatternLockViewFixed patternLockView;
    public TextView promptTextView;
    public Button doneButton;
    public Button retryButton;
    /**
     * Stage 1 is the first drawing, 2 is confirming and 3 is confirmed. setStage treats any other
     * value like 1.
     */
    public int stage = 1;
    public String firstPattern;
    public String chosenPattern;
    public boolean toReset;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_lock_pattern);
        toReset = getIntent() != null && getIntent().getBooleanExtra("to_reset", false);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_app_lock);
        configure.setBackClickListener(new ChooseLockPatternCloseListener(this));
        configure.apply();

        promptTextView = findViewById(R.id.tv_prompt);
        patternLockView = findViewById(R.id.pattern_lock_view);
        // The listener is a field initialised when the object is constructed, so it already exists
        // when onCreate adds it here.
        patternLockView.listeners.add(patternListener);
        doneButton = findViewById(R.id.btn_done);
        doneButton.setOnClickListener(new ChooseLockPatternDoneListener(this));
        retryButton = findViewById(R.id.btn_retry);
        retryButton.setOnClickListener(v -> setStage(1));
        findViewById(R.id.tv_switch_lock_type).setOnClickListener(v -> navigateToPinSetup());
        // The initial setStage(1) sets the intro prompt, disables Done and hides Retry before any
        // drawing.
        setStage(1);
    }

    public final PatternListener patternListener = new PatternListener() {
        @Override
        public void onPatternComplete(ArrayList pattern) {
            // The drawing is converted to a string before the stage check, so two drawings are
            // compared as strings.
            String patternString = PatternLockViewFixed.toPatternString(patternLockView, pattern);
            if (stage == 1) {
                // Example: with MIN_PATTERN_SIZE 4, a 3-dot drawing is refused. The view switches
                // to mode 2 and the stage stays 1, so the next drawing counts as a first one
                // again.
                if (pattern.size() < MIN_PATTERN_SIZE) {
                    patternLockView.setViewMode(2);
                    promptTextView.setText(getString(R.string.lockpattern_recording_incorrect_too_short, MIN_PATTERN_SIZE));
                    return;
                }
                firstPattern = patternString;
                patternLockView.clearPattern();
                setStage(2);
            } else if (stage == 2) {
                if (patternString.equals(firstPattern)) {
                    chosenPattern = patternString;
                    setStage(3);
                } else {
                    patternLockView.setViewMode(2);
                    firstPattern = null;
                    promptTextView.setText(R.string.lockpattern_need_to_unlock_wrong);
                    // A mismatch sets stage to 1 directly instead of calling setStage. The wrong
                    // drawing stays shown in mode 2, and Retry stays visible from stage 2.
                    stage = 1;
                }
            }
        }

        @Override
        public void onPatternStart() {
            // In stage 3 the confirmed prompt is kept instead of being replaced by the in-progress
            // text.
            if (stage == 3) {
                return;
            }
            promptTextView.setText(R.string.lockpattern_recording_inprogress);
        }

        @Override
        public void onPatternReset() {
        }
    };

    public void setStage(int stage) {
        this.stage = stage;
        switch (stage) {
            case 2:
                promptTextView.setText(R.string.lockpattern_need_to_confirm);
                doneButton.setEnabled(false);
                break;
            case 3:
                promptTextView.setText(R.string.lockpattern_pattern_confirmed_header);
                doneButton.setEnabled(true);
                // Disabling the view blocks further drawing once the pattern is confirmed. Stage 1
                // turns it back on.
                patternLockView.setEnabled(false);
                break;
            default:
                firstPattern = null;
                chosenPattern = null;
                patternLockView.clearPattern();
                patternLockView.setEnabled(true);
                promptTextView.setText(R.string.lockpattern_recording_intro_header);
                doneButton.setEnabled(false);
                break;
        }
        // Retry is hidden only in stage 1, where there is nothing yet to discard.
        retryButton.setVisibility(stage == 1 ? View.INVISIBLE : View.VISIBLE);
    }

    /** Stores the confirmed pattern (hashed) as the lock and closes the screen. */
    public void savePattern(String pattern) {
        AppLockSettings settings = AppLockSettings.getInstance(this);
        settings.setLockType(1);
        settings.setPatternHash(HashUtils.hash(pattern));
        Toast.makeText(this, R.string.toast_password_changed, Toast.LENGTH_SHORT).show();
        finish();
    }

    /** The action (Done) button: saves the confirmed pattern. */
    public void onActionButtonClicked() {
        // chosenPattern is set only on the move to stage 3 and is cleared when setStage returns to
        // stage 1.
        savePattern(chosenPattern);
    }

    public void navigateToPinSetup() {
        Intent intent = new Intent(this, ChooseLockPinActivity.class);
        intent.putExtra("to_reset", toReset);
        startActivity(intent);
        // overridePendingTransition(0, 0) switches to the PIN screen without animation. finish()
        // removes this screen, so going back does not return to it.
        overridePendingTransition(0, 0);
        finish();
    }
}
