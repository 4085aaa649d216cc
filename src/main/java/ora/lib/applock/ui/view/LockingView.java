/*
 * A full-screen lock screen that supports a pattern lock (type 1) and a PIN area (any other type),
 * optional fingerprint areas, and a disguise container holding a fake force-stop dialog. The
 * constructor inflates the layout and wires the pattern listener, dial pad, password watcher and
 * remove button. onAttachedToWindow fills the title-bar menu and asks the callback to set up the
 * dialog, background and app icon. Both unlock paths go through LockingViewCallback: patterns
 * through isPatternCorrect and typed passwords through isPasswordCorrect, and each calls
 * onUnlocked on success. The callback has to be set before attach for the forget-password item and
 * the images to appear.
 */
package ora.lib.applock.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import antivirus.security.clean.master.battery.ora.R;

import forgetaction.ForgetPasswordClickListener;
import app.core.ThLogger;
import lockmenu.DoNotLockClickListener;
import lockmenu.RandomKeyboardClickListener;

import com.facebook.internal.m0_2;
import com.welvelix.common.ui.view.dialpad.DialPadView;

import timeout.PasswordTimeoutRunnable;

import lockaction.HiddenPatternClickListener;
import lockaction.RemoveClickListener;

import padtheme.DialPadThemes;

import lockwidget.CheckMenuItem;
import lockwidget.MenuItem;
import lockwidget.RemoveLongClickListener;

import java.util.ArrayList;

public final class LockingView extends FrameLayout {
    public static final ThLogger LOG = ThLogger.forClass(LockingView.class);
    /**
     * Starts at 1, and setLockType returns early when the value is unchanged, so calling
     * setLockType(1) first leaves the visibility as inflated.
     */
    public int lockType = 1;
    public final ImageView backgroundView;
    public final ViewGroup bottomFingerprintContainer;
    public final ViewGroup topFingerprintContainer;
    public final ImageView appIconView;
    public final PatternLockViewFixed patternLockView;
    public final View pinArea;
    public final View passwordArea;
    public final EditText passwordEntry;

    public final PasswordTimeoutRunnable passwordTimeoutRunnable = new PasswordTimeoutRunnable(this, 2);

    public final FakeForceStopDialogView forceStopDialog;

    public LockingTitleBar titleBar;
    public final DialPadView dialPad;
    public final View disguiseLockContainer;

    /**
     * False at construction, so the disguise container starts hidden.
     */
    public boolean disguiseLockEnabled = false;

    public final CheckMenuItem hiddenPatternMenuItem;
    public final CheckMenuItem randomKeyboardMenuItem;

    public LockingView(Context context) {
        super(context);
        PatternListener patternListener = new PatternListener() {
            @Override
            public void onPatternComplete(ArrayList pattern) {
                String patternString = PatternLockViewFixed.patternToString(patternLockView, pattern);
                // A correct pattern sets view mode 0 and unlocks. A wrong one is reported to the
                // callback, shown in mode 2, and cleared one second later by resetPatternRunnable.
                if (callback != null && callback.isPatternCorrect(patternString)) {
                    patternLockView.setViewMode(0);
                    callback.onUnlocked();
                } else {
                    callback.onPatternWrong(patternString);
                    patternLockView.setViewMode(2);
                    LockingView.this.postDelayed(resetPatternRunnable, 1000L);
                }
            }

            @Override
            public void onPatternStart() {
                // Starting a new pattern cancels any pending reset, so a delayed clear from the
                // last wrong attempt cannot wipe the pattern being drawn.
                LockingView.this.removeCallbacks(resetPatternRunnable);
            }

            @Override
            public void onPatternReset() {
            }
        };
        // Nothing is overridden in this listener.
        DialPadView.OnDialPadListener numPadListener = new DialPadView.OnDialPadListener() {

        };

        Context themedContext = new ContextThemeWrapper(context, R.style.Theme_NoBackground);
        // The inflater is cloned with a context themed Theme_NoBackground, so the layout is
        // inflated under that theme.
        View view = LayoutInflater.from(context).cloneInContext(themedContext).inflate(R.layout.view_locking, this);
        // These flags hide the status and navigation bars and lay the view out behind them; with
        // immersive sticky, a swipe shows the bars only for a moment.
        view.setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_IMMERSIVE_STICKY | SYSTEM_UI_FLAG_FULLSCREEN | SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        backgroundView = view.findViewById(R.id.iv_background);
        bottomFingerprintContainer = view.findViewById(R.id.rl_fingerprint_container_bottom);
        topFingerprintContainer = view.findViewById(R.id.rl_fingerprint_container_top);
        appIconView = view.findViewById(R.id.iv_app_big_icon);
        disguiseLockContainer = view.findViewById(R.id.rl_disguise_lock_container);
        disguiseLockContainer.setVisibility(disguiseLockEnabled ? VISIBLE : GONE);
        // The dialog is found inside the disguise container, so it exists even while that
        // container is hidden.
        forceStopDialog = disguiseLockContainer.findViewById(R.id.dialog_force_stop);
        forceStopDialog.setFakeForceStopListener(new ForceStopListener(this, context));
        patternLockView = view.findViewById(R.id.pattern_lock_view);
        patternLockView.patternListeners.add(patternListener);
        pinArea = view.findViewById(R.id.v_pin_area);
        passwordArea = view.findViewById(R.id.rl_input_password_area);
        passwordEntry = view.findViewById(R.id.passwordEntry);
        dialPad = view.findViewById(R.id.dialpad);
        DialPadThemes themes = DialPadThemes.create(getContext());
        // Left key code -1, right checkmark action key code 256, digits in fixed order.
        // setRandomPasswordKeyboard repeats this set-up and the two should stay alike.
        DialPadView.KeyInfo leftButton = new DialPadView.KeyInfo();
        leftButton.code = -1;
        DialPadView.KeyInfo rightButton = new DialPadView.KeyInfo();
        rightButton.iconResId = R.drawable.ic_dialpad_checkmark;
        rightButton.actionKey = true;
        rightButton.code = 256;
        dialPad.setupKeys(themes, leftButton, rightButton, false);
        dialPad.setOnDialPadListener(numPadListener);
        passwordEntry.addTextChangedListener(new PasswordTextWatcher());
        View removeBtn = view.findViewById(R.id.btn_remove);
        removeBtn.setOnClickListener(new RemoveClickListener(this, 1));
        removeBtn.setOnLongClickListener(new RemoveLongClickListener(this));
        // Both check items are created here but only configured and added to the title bar on
        // attach, according to lockType; setHidePatternPath can tick one before that.
        hiddenPatternMenuItem = new CheckMenuItem(context);
        randomKeyboardMenuItem = new CheckMenuItem(context);
    }

    public final void shakeFingerprintViews() {
        // The same Animation instance is started on every visible fingerprint container.
        Animation shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        if (bottomFingerprintContainer.getVisibility() == VISIBLE) {
            bottomFingerprintContainer.startAnimation(shakeAnimation);
        }
        if (topFingerprintContainer.getVisibility() == VISIBLE) {
            topFingerprintContainer.startAnimation(shakeAnimation);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Context context = this.getContext();
        // Menu rows are added in this order: forget password (only when the callback allows it),
        // settings, do-not-lock, then one lock-type option.
        titleBar = this.findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);

        if (callback != null && callback.shouldShowForgetPassword()) {
            MenuItem menuItem = new MenuItem(context);
            OnClickListener forgetPasswordOnClickListener =
                    new ForgetPasswordClickListener(this, 3);
            menuItem.titleView.setText(R.string.item_title_forget_password);
            menuItem.titleView.setOnClickListener(forgetPasswordOnClickListener);
            titleBar.addPopupView(menuItem);
        }

        {
            MenuItem menuItem = new MenuItem(context);
            OnClickListener settingsClickListener = new m0_2(this, 2);
            menuItem.titleView.setText(antivirus.security.clean.master.battery.ora.R.string.settings);
            menuItem.titleView.setOnClickListener(settingsClickListener);
            titleBar.addPopupView(menuItem);
        }

        {
            MenuItem menuItem = new MenuItem(context);
            OnClickListener doNotLockAppClickListener = new DoNotLockClickListener(this, 2);
            menuItem.titleView.setText(R.string.item_title_do_not_lock_app);
            menuItem.titleView.setOnClickListener(doNotLockAppClickListener);
            titleBar.addPopupView(menuItem);
        }

        // Type 1 adds the hidden-pattern option and type 2 the random-keyboard option; any other
        // value is logged and adds no option.
        switch (lockType) {
            case 1: {
                OnClickListener hiddenPatternClickListener = new HiddenPatternClickListener(
                        this, 3);
                final CheckMenuItem menuItem = hiddenPatternMenuItem;
                menuItem.titleView.setText(R.string.item_title_hidden_lock_pattern_path);
                menuItem.setOnClickListener(hiddenPatternClickListener);
                titleBar.addPopupView(hiddenPatternMenuItem);
                break;
            }

            case 2: {
                OnClickListener autoRandomPasswordKeyboardClickListener =
                        new RandomKeyboardClickListener(this, 2);
                final CheckMenuItem menuItem = randomKeyboardMenuItem;
                menuItem.titleView.setText(R.string.item_title_random_password_keyboard);
                menuItem.setOnClickListener(autoRandomPasswordKeyboardClickListener);
                titleBar.addPopupView(randomKeyboardMenuItem);
                break;
            }

            default:
                String msg = "Unknown lock type: " + lockType;
                LOG.error(msg, null);

        }

        // Without a callback, the dialog is left unconfigured and the background and icon stay as
        // inflated.
        if (this.callback != null) {
            this.callback.setupForceStopDialog(this.forceStopDialog);
            this.callback.loadBackground(backgroundView);
            this.callback.loadAppIcon(appIconView);
        }
    }

    public void setDisguiseLockModeEnabled(boolean enabled) {
        disguiseLockEnabled = enabled;
        if (disguiseLockContainer != null) {
            disguiseLockContainer.setVisibility(enabled ? VISIBLE : GONE);
        }
    }

    public void setFingerprintVisibility(boolean visible) {
        // The top container is INVISIBLE in both branches; INVISIBLE, unlike GONE, keeps its space
        // in the layout.
        if (visible) {
            topFingerprintContainer.setVisibility(INVISIBLE);
            bottomFingerprintContainer.setVisibility(VISIBLE);
        } else {
            bottomFingerprintContainer.setVisibility(INVISIBLE);
            topFingerprintContainer.setVisibility(INVISIBLE);
        }
    }

    public void setHidePatternPath(boolean hidePatternPath) {
        // Keeps the menu's check mark in step with the pattern view's stealth setting.
        patternLockView.setInStealthMode(hidePatternPath);
        hiddenPatternMenuItem.setMenuChecked(hidePatternPath);
    }

    public void setLockType(int lockType) {
        if (this.lockType == lockType) {
            return;
        }
        this.lockType = lockType;
        // 1 shows the pattern view; any other type shows the PIN area.
        if (this.lockType == 1) {
            patternLockView.setVisibility(VISIBLE);
            pinArea.setVisibility(GONE);
        } else {
            patternLockView.setVisibility(GONE);
            pinArea.setVisibility(VISIBLE);
        }
    }

    public LockingViewCallback callback;

    public void setLockingViewCallback(LockingViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Field initialisers run before the constructor body, so this instance exists when the pattern
     * listener uses it. Because it is a single instance, removeCallbacks can cancel a pending
     * post.
     */
    public final ResetPatternRunnable resetPatternRunnable = new ResetPatternRunnable();

    public interface LockingViewCallback {
        boolean shouldShowForgetPassword();

        void setupForceStopDialog(FakeForceStopDialogView forceStopDialog);

        void loadBackground(ImageView backgroundView);

        void loadAppIcon(ImageView appIconView);

        void onLockTypeChanged(int lockType, boolean onceLocked);

        boolean isPasswordCorrect(String password);

        boolean isPatternCorrect(String password);

        void onPatternWrong(String password);

        void onUnlocked();

        void onPasswordEntered();

        void onLockTypeSwitched(int lockType);

        void onPatternCleared();
    }

    public void setRandomPasswordKeyboard(boolean random) {
        DialPadThemes themes = DialPadThemes.create(getContext());
        DialPadView.KeyInfo leftButton = new DialPadView.KeyInfo();
        leftButton.code = -1;
        DialPadView.KeyInfo rightButton = new DialPadView.KeyInfo();
        rightButton.iconResId = R.drawable.ic_dialpad_checkmark;
        rightButton.actionKey = true;
        rightButton.code = 256;
        // The key layout matches the constructor's; only the shuffle flag changes.
        dialPad.setupKeys(themes, leftButton, rightButton, random);
    }

    public void setVibrationFeedbackEnabled(boolean vibrationFeedbackEnabled) {
        dialPad.setTactileFeedbackEnabled(vibrationFeedbackEnabled);
        patternLockView.setTactileFeedbackEnabled(vibrationFeedbackEnabled);
    }

    public final class ResetPatternRunnable implements Runnable {
        @Override
        public void run() {
            patternLockView.resetPattern();
        }
    }

    /**
     * Every edit cancels the pending timeout. Below four characters nothing is checked and
     * lastRegisterLength resets to 0. From four characters on, the timeout is posted again for 2
     * seconds later, and the password is checked only when the text did not get shorter. For
     * example, typing 1234 checks "1234", while deleting from "12345" to "1234" skips the check
     * and records 4.
     */
    public final class PasswordTextWatcher implements TextWatcher {
        public int lastRegisterLength;

        PasswordTextWatcher() {
        }

        public void afterTextChanged(Editable s) {
            LockingView.this.removeCallbacks(passwordTimeoutRunnable);
            String passInEntry = passwordEntry.getText().toString();
            if (passInEntry.length() < 4) {
                lastRegisterLength = 0;
            } else {
                LockingView.this.postDelayed(passwordTimeoutRunnable, 2000L);
                if (passInEntry.length() < lastRegisterLength) {
                    lastRegisterLength = passInEntry.length();
                    return;
                }

                lastRegisterLength = passInEntry.length();
                if (callback != null && callback.isPasswordCorrect(passInEntry)) {
                    // Cancelling the timeout again before unlocking stops it firing after success.
                    LockingView.this.removeCallbacks(passwordTimeoutRunnable);
                    callback.onUnlocked();
                }
            }

        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
