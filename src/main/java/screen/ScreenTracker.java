package screen;

import android.app.Activity;

import permission.PermissionHelper;

/**
 * The app manager's permission helper (its field is titleHelper): started and stopped with the
 * screen, asks the runtime storage permissions before a backup below Android 11.
 */
public final class ScreenTracker extends PermissionHelper {

    public ScreenTracker(Activity activity, int titleRes) {
        super(activity, titleRes);
    }
}
