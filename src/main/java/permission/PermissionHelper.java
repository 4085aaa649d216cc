/*
 * Wraps one activity's runtime-permission requests. register() ties a launcher to the activity's
 * result registry under a fresh key. requestPermissions() stores the callback, the permissions and
 * the settings-guide flag, then launches the system prompt. onPermissionsResult() re-checks the
 * permissions, may show a dialog that leads to the app's settings page, and hands the answer to
 * tell(). The pending fields hold one request at a time, and unregister() must be called to
 * release the launcher, since it is registered without a lifecycle owner.
 */
package permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.ThLogger;

/**
 * Asks a screen's runtime permissions and tells the answer to a callback. register() (or init /
 * start) readies it, unregister() (release / stop) ends it; titleResId names the feature in the
 * dialog shown when a permission was denied for good.
 */
public class PermissionHelper {
    public static final ThLogger LOG = new ThLogger("PermissionHelper");
    /**
     * Counter that makes each helper's registry key distinct, e.g. "permission_helper_1" then
     * "permission_helper_2", so two helpers on one activity never share a key.
     */
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    /** Told whether all asked permissions were granted. */
    public interface Callback {
        void onResult(boolean granted);
    }

    /** The same answer under the other name that callers use. */
    public interface PermissionCallback extends Callback {
        void onPermissionResult(boolean granted);

        /**
         * Routes the base callback's answer to the longer-named method, so tell() reaches
         * implementers of this interface through its Callback branch.
         */
        @Override
        default void onResult(boolean granted) {
            onPermissionResult(granted);
        }
    }

    public final Activity activity;
    public final int titleResId;
    /**
     * Null until register() succeeds and again after unregister(); requestPermissions() falls back
     * to ActivityCompat while it is null.
     */
    private ActivityResultLauncher<String[]> launcher;
    /**
     * Typed Object so that any callback tell() accepts can wait here; cleared when the answer is
     * delivered or on unregister().
     */
    private Object pendingCallback;
    private String[] pendingPermissions;
    private boolean pendingShowSettingsGuide;

    public PermissionHelper(Activity activity, int titleResId) {
        this.activity = activity;
        this.titleResId = titleResId;
    }

    public void register() {
        // Registers at most once, and only for a ComponentActivity, the type that has an
        // ActivityResultRegistry; other activities keep launcher null.
        if (launcher != null || !(activity instanceof ComponentActivity)) {
            return;
        }
        launcher = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "permission_helper_" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                this::onPermissionsResult);
    }

    public void unregister() {
        if (launcher != null) {
            // Releases the registry entry and its callback, which hold this helper and through it
            // the activity.
            launcher.unregister();
            launcher = null;
        }
        pendingCallback = null;
    }

    public void init() {
        register();
    }

    public void start() {
        register();
    }

    public void release() {
        unregister();
    }

    public void stop() {
        unregister();
    }

    /**
     * True only when every listed permission is granted; an empty array gives true.
     */
    public boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the permissions that are not granted yet and tells the callback (see {@link #tell}). With showSettingsGuide, a permission denied
     * for good (the system no longer asks) sends the user to the app's settings page.
     */
    public void requestPermissions(String[] permissions, Object callback, boolean showSettingsGuide, boolean unused) {
        // Nothing to ask: the callback is told true at once, e.g. when both permissions of
        // {CAMERA, RECORD_AUDIO} are already granted.
        if (hasPermissions(permissions)) {
            tell(callback, true);
            return;
        }
        // Registers lazily, so a helper whose register() was never called still uses the launcher
        // on a ComponentActivity.
        register();
        if (launcher == null) {
            // Without a launcher the system prompt is shown with request code 0, and the answer
            // goes to the activity's own onRequestPermissionsResult, not to this callback.
            ActivityCompat.requestPermissions(activity, permissions, 0);
            return;
        }
        // Stored before the launch so that onPermissionsResult() finds them when the answer comes
        // back.
        pendingCallback = callback;
        pendingPermissions = permissions;
        pendingShowSettingsGuide = showSettingsGuide;
        launcher.launch(permissions);
    }

    private void onPermissionsResult(Map<String, Boolean> result) {
        // The result map is not read: the current state of the stored permissions decides, so
        // granted means all of them are granted now, including those granted before the prompt.
        boolean granted = pendingPermissions != null && hasPermissions(pendingPermissions);
        Object callback = pendingCallback;
        // Cleared before the callback runs, so a new request made from inside the callback keeps
        // its own callback.
        pendingCallback = null;
        // The settings guide appears only on refusal, only when the request asked for it, and only
        // when at least one permission can no longer be prompted.
        if (!granted && pendingShowSettingsGuide && pendingPermissions != null && isDeniedForGood(pendingPermissions)) {
            showSettingsGuide();
        }
        tell(callback, granted);
    }

    /**
     * Gives the answer to the callback: a {@link Callback}, or one of the screens' own one-method
     * callbacks, whose only method taking a boolean is called.
     */
    static void tell(Object callback, boolean granted) {
        if (callback == null) {
            return;
        }
        if (callback instanceof Callback) {
            ((Callback) callback).onResult(granted);
            return;
        }
        // Otherwise the first public method returned by getMethods() that is not declared by
        // Object and takes one boolean is called.
        for (java.lang.reflect.Method method : callback.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (types.length == 1 && types[0] == boolean.class && method.getDeclaringClass() != Object.class) {
                try {
                    method.invoke(callback, granted);
                } catch (ReflectiveOperationException e) {
                    LOG.error("Cannot tell the permission result", e);
                }
                // Returns after the first match even when the call failed, so an answer is
                // delivered at most once.
                return;
            }
        }
        LOG.warn("Callback without a boolean method: " + callback.getClass().getName(), null);
    }

    private boolean isDeniedForGood(String[] permissions) {
        for (String permission : permissions) {
            // Counts as denied for good when the permission is still not granted and the system
            // would show no rationale, which after a refused prompt means it will not be asked
            // again.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    private void showSettingsGuide() {
        // No dialog is shown for an activity that is finishing.
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // 0 is never a valid resource id, so it means the dialog gets no title.
        if (titleResId != 0) {
            builder.setTitle(titleResId);
        }
        builder.setMessage(antivirus.security.clean.master.battery.ora.R.string.dialog_msg_permission_denied_open_settings)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The package: URI opens this app's own details page, where its permissions
                    // can be switched on.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + activity.getPackageName()));
                    try {
                        activity.startActivity(intent);
                    } catch (RuntimeException e) {
                        LOG.error(null, e);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
