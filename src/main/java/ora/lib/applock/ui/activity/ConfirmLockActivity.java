package ora.lib.applock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import org.greenrobot.eventbus.EventBus;

import app.core.ThLogger;
import events.UnlockAppEvent;
import mvp.AppView;
import ora.lib.common.ui.activity.AppBaseActivity;

/**
 * Base of the unlock screens (PIN and pattern). The intent tells what the unlock is for: "mode" 1
 * opens the app lock main screen afterwards, 4 goes back to the app lock screen that asked, and
 * "package_name" names the locked app that the lock service stopped. A right entry calls
 * {@link #onUnlockSuccess()}; leaving without it goes to the home screen unless the unlock was only
 * to open app lock.
 */
public abstract class ConfirmLockActivity extends AppBaseActivity<AppView> {
    public static final ThLogger LOG = ThLogger.forClass(ConfirmLockActivity.class);

    public int mode;
    public String packageName;
    public boolean fromService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            mode = intent.getIntExtra("mode", 1);
            packageName = intent.getStringExtra("package_name");
            fromService = intent.getBooleanExtra("from_service", false);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // No fingerprint reader is used: the container stays hidden.
        ViewGroup fingerprintContainer = getFingerprintContainer();
        if (fingerprintContainer != null) {
            fingerprintContainer.setVisibility(View.GONE);
        }
    }

    /** The view that holds the fingerprint hint of the subclass's layout. */
    public abstract ViewGroup getFingerprintContainer();

    /** The entry was right: the app lock screens stay open until they go to the background. */
    public void onUnlockSuccess() {
        LOG.debug("Unlock succeeded, mode: " + mode + ", package: " + packageName);
        AppLockSecureBaseActivity.isUnlocked = true;
        if (packageName != null) {
            EventBus.getDefault().post(new UnlockAppEvent(packageName));
        }
        if (mode == 1) {
            startActivity(new Intent(this, AppLockMainActivity.class));
        }
    }

    /** Leaves without unlocking. */
    public void onCancelUnlock() {
        if (mode != 1) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(home);
            } catch (RuntimeException e) {
                LOG.error("Fail to go to the home screen", e);
            }
        }
        finish();
    }

    /** Opens the password reset through the security question. */
    public void onForgotPassword() {
        startActivity(new Intent(this, AppLockResetPasswordActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        onCancelUnlock();
    }
}
