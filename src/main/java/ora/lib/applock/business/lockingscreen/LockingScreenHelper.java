package ora.lib.applock.business.lockingscreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import org.greenrobot.eventbus.EventBus;

import app.core.ThLogger;
import lockmonitor.LockMonitorEngine;

/**
 * Shows the locking screen when the lock service finds a locked app in front (it is the engine's
 * lock request listener), and takes it away again through a {@link DismissLockingScreenEvent}.
 * {@link #active} is true while the locking screen is up.
 */
public final class LockingScreenHelper implements LockMonitorEngine.LockRequestListener {
    public static final ThLogger LOG = ThLogger.forClass(LockingScreenHelper.class);

    public volatile boolean active;
    @SuppressLint("StaticFieldLeak")
    public Context context;

    /** Asks the locking screen to close (null package: whatever it locks). */
    public static final class DismissLockingScreenEvent {
        public final String packageName;

        public DismissLockingScreenEvent(String packageName) {
            this.packageName = packageName;
        }
    }

    /** Asks the locking screen to set its fingerprint reading up again. */
    public static final class ReInitFingerprintEvent {
    }

    @Override
    public void onLockRequired(String packageName, String className) {
        show(packageName);
    }

    /** Opens the locking screen over the locked app. */
    public void show(String packageName) {
        LOG.debug("Show locking screen for " + packageName);
        Intent intent = new Intent(context, AppLockingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.putExtra("package_name", packageName);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            LOG.error("Fail to show locking screen", e);
        }
    }

    public void dismiss(String packageName) {
        EventBus.getDefault().post(new DismissLockingScreenEvent(packageName));
    }
}
