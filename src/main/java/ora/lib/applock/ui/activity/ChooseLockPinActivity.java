/*
 * Wires the PIN screen together: onCreate builds the title bar, the entry field and the dial pad,
 * and hands this activity to the text watcher, dial pad listener and close listener, which call
 * back into it. setStage sets the shared stage field and the prompt and empties the entry,
 * validatePin turns a candidate PIN into an error text or null, and savePin writes the lock into
 * AppLockSettings and closes the screen. The stage and firstPin fields are public so that those
 * listeners can read and change them; setStage must only run after onCreate has found
 * promptTextView and pinEditText.
 */
package ora.lib.applock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import antivirus.security.clean.master.battery.ora.R;

import app.core.ThLogger;
import app.lock.listeners.ChooseLockPinCloseListener;
import app.lock.listeners.ChooseLockPinDialListener;
import app.lock.listeners.ChooseLockPinTextWatcher;
import app.security.lock.HashUtils;

import com.welvelix.common.ui.view.TitleBar;

import dialtheme.DialPadColors;
import mvp.AppView;
import ora.lib.applock.ui.view.DialView;
import prefs.AppLockSettings;

/**
 * Sets a new PIN: it is entered (stage 1, or 2 when changing an existing one), confirmed by
 * entering it again (stage 3), and entered anew after a mismatch (stage 4). The dial pad's
 * confirm key (code 100) moves on; a confirmed PIN goes to {@link #savePin(String)}. The switch
 * link changes to the pattern chooser.
 */
public class ChooseLockPinActivity extends AppLockSecureBaseActivity<AppView> {
    public static final ThLogger LOGGER = ThLogger.forClass(ChooseLockPinActivity.class);

    public static final int MIN_PIN_LENGTH = 4;
    public static final int MAX_PIN_LENGTH = 16;

    public EditText pinEditText;
    public TextView promptTextView;
    public DialView dialView;
    public int stage = 1;
    public String firstPin;
    public boolean toReset;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_lock_pin);
        // A missing intent or extra counts as false; the flag picks the first stage below and is
        // passed on if the user switches to the pattern chooser.
        toReset = getIntent() != null && getIntent().getBooleanExtra("to_reset", false);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_app_lock);
        configure.setBackClickListener(new ChooseLockPinCloseListener(this));
        configure.apply();

        promptTextView = findViewById(R.id.tv_prompt);
        pinEditText = findViewById(R.id.et_pin);
        pinEditText.addTextChangedListener(new ChooseLockPinTextWatcher(this));

        dialView = findViewById(R.id.dialpad);
        // The left key only gets code -1 and no icon, while the right key is the confirm key whose
        // code 100 the dial listener acts on.
        DialView.DialKey leftKey = new DialView.DialKey();
        leftKey.code = -1;
        DialView.DialKey confirmKey = new DialView.DialKey();
        confirmKey.iconResId = R.drawable.ic_dial_confirm;
        confirmKey.code = 100;
        dialView.setupKeys(new DialPadColors(getColor(R.color.icon_strong), getColor(R.color.icon_medium)),
                leftKey, confirmKey, false);
        dialView.setOnDialPadListener(new ChooseLockPinDialListener(this));

        ImageButton removeButton = findViewById(R.id.btn_remove);
        removeButton.setOnClickListener(v -> {
            // The empty check keeps substring(0, -1) from throwing; otherwise one digit is
            // dropped, e.g. "1234" becomes "123".
            String text = pinEditText.getText().toString();
            if (!text.isEmpty()) {
                pinEditText.setText(text.substring(0, text.length() - 1));
            }
        });
        removeButton.setOnLongClickListener(v -> {
            // Returning true consumes the long press, so the short-click handler does not also
            // remove a digit after the field is cleared.
            pinEditText.setText("");
            return true;
        });

        findViewById(R.id.tv_switch_lock_type).setOnClickListener(v -> switchLockType());
        // Runs last because setStage writes to promptTextView and pinEditText, which must already
        // be found.
        setStage(toReset ? 2 : 1);
    }

    /** Shows the prompt of the stage and empties the entry. */
    public void setStage(int stage) {
        this.stage = stage;
        switch (stage) {
            case 3:
                promptTextView.setText(R.string.lockpassword_confirm_your_pin);
                break;
            case 4:
                promptTextView.setText(R.string.lockpassword_confirm_pins_dont_match);
                break;
            // Stages 1 and 2, and any other number, share the choose prompt, filled with
            // MIN_PIN_LENGTH.
            default:
                promptTextView.setText(getString(R.string.lockpassword_choose_your_pin, MIN_PIN_LENGTH));
                break;
        }
        // Setting the text also runs the text watcher added in onCreate, so it sees the empty
        // entry at every stage change.
        pinEditText.setText("");
    }

    /** The error text for a PIN that cannot be used, or null when it can. */
    public String validatePin(String pin) {
        // Length is checked before the characters, so "12a" is reported as too short rather than
        // as holding a non-digit; TextUtils.isEmpty also covers null.
        if (TextUtils.isEmpty(pin) || pin.length() < MIN_PIN_LENGTH) {
            return getString(R.string.lockpassword_passcode_too_short, MIN_PIN_LENGTH);
        }
        if (pin.length() > MAX_PIN_LENGTH) {
            return getString(R.string.lockpassword_passcode_too_long, MAX_PIN_LENGTH);
        }
        for (int i = 0; i < pin.length(); i++) {
            // Character.isDigit accepts any Unicode decimal digit, not only 0 to 9.
            if (!Character.isDigit(pin.charAt(i))) {
                return getString(R.string.lockpassword_pin_contains_non_digits);
            }
        }
        return null;
    }

    /** Stores the confirmed PIN (hashed) as the lock and closes the screen. */
    public void savePin(String pin) {
        AppLockSettings settings = AppLockSettings.getInstance(this);
        // Lock type 2 is written together with the hash, and only the result of HashUtils.hash
        // reaches the settings, not the PIN itself.
        settings.setLockType(2);
        settings.setPinHash(HashUtils.hash(pin));
        Toast.makeText(this, R.string.toast_password_changed, Toast.LENGTH_SHORT).show();
        finish();
    }

    /** The switch link: choose a pattern instead. */
    public void switchLockType() {
        navigateToPatternSetup();
    }

    public void navigateToPatternSetup() {
        Intent intent = new Intent(this, ChooseLockPatternActivity.class);
        // The reset flag carries over so the pattern chooser starts in the same mode.
        intent.putExtra("to_reset", toReset);
        startActivity(intent);
        // No transition animation, so the swap to the pattern chooser looks like one screen;
        // finish keeps Back from returning to this PIN screen.
        overridePendingTransition(0, 0);
        finish();
    }
}
