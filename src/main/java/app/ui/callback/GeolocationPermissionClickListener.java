/*
 * Handles the positive button of a geolocation prompt. If the app already holds a location
 * permission, it grants the origin at once. Otherwise it stores the WebView callback on the
 * permission state and a GeolocationPermissionRequest on the request activity, then launches a
 * runtime permission request whose result is answered later through those objects.
 */
package app.ui.callback;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.welvelix.common.activity.ThinkActivity;
import com.welvelix.common.ui.view.ThWebView;

import utils.PackageUtils;

public final class GeolocationPermissionClickListener implements DialogInterface.OnClickListener {

    public final ThWebView.GeolocationPermissionState handler;
    public final ThinkActivity activity;
    public final GeolocationPermissions.Callback callback;
    public final ThinkActivity requestActivity;
    public final String origin;

    public GeolocationPermissionClickListener(ThWebView.GeolocationPermissionState hander, ThinkActivity activity, GeolocationPermissions.Callback callback, ThinkActivity requestActivity, String origin) {
        this.handler = hander;
        this.activity = activity;
        this.callback = callback;
        this.requestActivity = requestActivity;
        this.origin = origin;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        String permission = "android.permission.ACCESS_FINE_LOCATION";
        // A request is launched only when the check returns nonzero for both fine and coarse
        // location; holding either one grants immediately.
        if (x2.a_2.checkSelfPermission(this.activity, "android.permission.ACCESS_FINE_LOCATION") != 0
                && x2.a_2.checkSelfPermission(this.activity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {

            // Fine location is requested by default; coarse is chosen instead when no rationale is
            // to be shown for it.
            if (!PackageUtils.shouldShowPermissionRationale(this.activity, "android.permission.ACCESS_COARSE_LOCATION")) {
                permission = "android.permission.ACCESS_COARSE_LOCATION";
            }

            // The callback and result handler must be set before launching, because the permission
            // result is answered through them rather than through this listener.
            this.handler.geolocationCallback = this.callback;
            this.requestActivity.onResultCallback = new GeolocationPermissionRequest(this.handler, this.origin);
            this.requestActivity.activityResultLauncher.a(permission, null);
        } else {
            // Allow and retain, so the grant is kept beyond the current page.
            this.callback.invoke(this.origin, true, true);
        }
    }
}
