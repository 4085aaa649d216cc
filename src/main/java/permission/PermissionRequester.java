package permission;

import android.app.Activity;

/**
 * The runtime-permission helper of a guide screen (the same as {@link PermissionHelper}).
 */
public class PermissionRequester extends PermissionHelper {
    public PermissionRequester(Activity activity, int titleResId) {
        super(activity, titleResId);
    }
}
