/*
 * LockingScreenManager supplies two things. One is the shared helper, whose active flag is held
 * true from onCreate until onDestroy. The other is the layout that configures the LockingView for
 * the current package; onNewIntent reruns it when a different package arrives. The LockingView
 * calls back into this activity to check entries. PIN and pattern entries are compared with hashes
 * stored in the "app_lock" preferences. Wrong entries go to AppLockOverlayHelper, with kind 1 for
 * a pattern and 2 for a PIN. onUnlocked resets the count, posts the unlock event and finishes. The
 * activity is registered on the default EventBus from onCreate until onDestroy.
 */
package ora.lib.applock.business.lockingscreen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import org.greenrobot.eventbus.EventBus;

import androidx.appcompat.app.AppCompatActivity;

import antivirus.security.clean.master.battery.ora.R;

import app.applock.AppLockManager;
import app.core.ThLogger;
import app.security.lock.AppLockOverlayHelper;
import applockcore.PasswordHashUtils;
import com.welvelix.common.ui.view.dialpad.DialPadView;
import events.UnlockAppEvent;
import ora.lib.applock.config.ConfigChangeController;
import ora.lib.applock.ui.view.FakeForceStopDialogView;
import ora.lib.applock.ui.view.LockingView;

/**
 * The locking screen over a locked app ("package_name"): a full-screen {@link LockingView} that
 * asks for the pattern or PIN. The right entry lets the user into the app (the lock service is told
 * through an {@link UnlockAppEvent}); a wrong one is refused and counted for the break-in alerts.
 * Back leaves to the home screen.
 */
public class AppLockingActivity extends AppCompatActivity implements LockingView.LockingViewCallback {
    public static final ThLogger LOG = ThLogger.forClass(AppLockingActivity.class);

    public String packageName;
    public LockingView lockingView;
    public LockingScreenHelper helper;
    /** Set by the "do not lock this app" menu row: the app leaves the locked list once unlocked. */
    public boolean removeLockAfterUnlock;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing intent or extra leaves packageName null. The icon, label and unlock steps each
        // check for that case.
        packageName = getIntent() == null ? null : getIntent().getStringExtra("package_name");
        LockingScreenManager manager = LockingScreenManager.getInstance(this);
        helper = manager.helper;
        helper.active = true;
        lockingView = new LockingView(this);
        lockingView.setLockingViewCallback(this);
        // Dial pad keys type into the PIN entry; its own action key clears it.
        lockingView.dialPad.setOnDialPadListener(new DialPadView.OnDialPadListener() {
            @Override
            public void onDialKey(int code) {
                // Key code 256 clears the entry. Any other non-negative code is appended as its
                // decimal digits, and negative codes are ignored.
                if (code == 256) {
                    lockingView.passwordEntry.setText("");
                } else if (code >= 0) {
                    lockingView.passwordEntry.append(String.valueOf(code));
                }
            }
        });
        manager.layout.setup(lockingView, packageName);
        setContentView(lockingView);
        // The wrong-attempt count is reset here, again in onNewIntent when a different package
        // arrives, and on unlock.
        AppLockOverlayHelper.getInstance(this).resetWrongAttempts();
        // The isRegistered check avoids a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String newPackage = intent.getStringExtra("package_name");
        // If the same package arrives again, the current setup and count are kept. Only a
        // different, non-null package reconfigures the view and resets the count.
        if (newPackage != null && !newPackage.equals(packageName)) {
            packageName = newPackage;
            LockingScreenManager.getInstance(this).layout.setup(lockingView, packageName);
            AppLockOverlayHelper.getInstance(this).resetWrongAttempts();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering and clearing active here mirror the steps in onCreate, so the helper no
        // longer reports a screen that is gone.
        EventBus.getDefault().unregister(this);
        if (helper != null) {
            helper.active = false;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // FLAG_ACTIVITY_NEW_TASK is needed to start the launcher as a separate task. The screen
        // finishes even when that start throws.
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(home);
        } catch (RuntimeException e) {
            LOG.error("Fail to go to the home screen", e);
        }
        finish();
    }

    public void onDismissLockingScreenEvent(LockingScreenHelper.DismissLockingScreenEvent event) {
        // A null package in the event closes this screen whatever app it covers. Otherwise only an
        // event with a matching package closes it.
        if (event.packageName == null || event.packageName.equals(packageName)) {
            finish();
        }
    }

    public void onReInitFingerprintEvent(LockingScreenHelper.ReInitFingerprintEvent event) {
        // No fingerprint reader is used: its hints stay hidden.
        lockingView.setFingerprintVisibility(false);
    }

    private String storedHash(String key) {
        SharedPreferences prefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // Returns null when the key is absent. The value is handed to PasswordHashUtils.checkHash
        // unchanged.
        return prefs == null ? null : prefs.getString(key, null);
    }

    @Override
    public boolean shouldShowForgetPassword() {
        return AppLockManager.getInstance(this).isForgotPasswordEnabled();
    }

    @Override
    public void setupForceStopDialog(FakeForceStopDialogView forceStopDialog) {
        forceStopDialog.setDialogMessage(getString(R.string.dialog_message_fake_force_stop, getAppLabel()));
    }

    @Override
    public void loadBackground(ImageView backgroundView) {
        // The background is a fixed solid colour; no image is loaded.
        backgroundView.setImageDrawable(new ColorDrawable(Color.parseColor("#FF1F2A44")));
    }

    @Override
    public void loadAppIcon(ImageView appIconView) {
        if (packageName == null) {
            return;
        }
        try {
            appIconView.setImageDrawable(getPackageManager().getApplicationIcon(packageName));
        } catch (PackageManager.NameNotFoundException e) {
            // An app that is no longer installed gets the system default icon.
            appIconView.setImageResource(android.R.drawable.sym_def_app_icon);
        }
    }

    private String getAppLabel() {
        if (packageName == null) {
            return "";
        }
        try {
            PackageManager pm = getPackageManager();
            return String.valueOf(pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)));
        } catch (PackageManager.NameNotFoundException e) {
            // If the label lookup fails, the package name is used as the label. With no package,
            // the label is empty.
            return packageName;
        }
    }

    @Override
    public void onLockTypeChanged(int lockType, boolean onceLocked) {
        lockingView.setLockType(lockType);
    }

    @Override
    public boolean isPasswordCorrect(String password) {
        return PasswordHashUtils.checkHash(password, storedHash("pin_code_hash"));
    }

    @Override
    public boolean isPatternCorrect(String password) {
        return PasswordHashUtils.checkHash(password, storedHash("pattern_code_hash"));
    }

    @Override
    public void onPatternWrong(String password) {
        // Kind 1 marks a pattern attempt. The drawn value is passed along with the package.
        AppLockOverlayHelper.getInstance(this).onWrongAttempt(packageName, 1, password);
    }

    /** A PIN of 4 or more digits stayed wrong for 2 seconds: one wrong attempt. */
    @Override
    public void onPasswordEntered() {
        String entry = lockingView.passwordEntry.getText().toString();
        // Shorter entries are not counted. A 3-digit entry adds nothing, while a 4-digit one adds
        // one wrong attempt.
        if (entry.length() >= 4) {
            AppLockOverlayHelper.getInstance(this).onWrongAttempt(packageName, 2, entry);
        }
    }

    @Override
    public void onUnlocked() {
        LOG.debug("Unlocked " + packageName);
        AppLockOverlayHelper.getInstance(this).resetWrongAttempts();
        if (packageName != null) {
            // The event is posted only when a package is known, so every UnlockAppEvent sent from
            // here carries a package name.
            EventBus.getDefault().post(new UnlockAppEvent(packageName));
            if (removeLockAfterUnlock) {
                AppLockManager manager = AppLockManager.getInstance(this);
                // The row is deleted directly from the locked_app table. A config change of kind 4
                // is sent only when a row was actually removed, so an app that was not in the
                // table triggers nothing.
                if (manager.lockedAppDao.helper.getWritableDatabase()
                        .delete("locked_app", "package_name = ?", new String[]{packageName}) > 0) {
                    ConfigChangeController.sendConfigChanged(4, manager.context);
                }
            }
        }
        // The screen finishes even with a null package, so a correct entry always closes it.
        finish();
    }

    @Override
    public void onLockTypeSwitched(int lockType) {
        lockingView.setLockType(lockType);
    }

    @Override
    public void onPatternCleared() {
    }
}
