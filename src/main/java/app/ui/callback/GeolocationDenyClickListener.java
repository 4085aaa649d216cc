/*
 * Denies a WebView geolocation request for one origin when its dialog button is clicked, passing
 * false for both allow and retain so the refusal is not kept.
 */
package app.ui.callback;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

public final class GeolocationDenyClickListener implements DialogInterface.OnClickListener {

    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeolocationDenyClickListener(String origin, GeolocationPermissions.Callback callback) {
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.callback.invoke(this.origin, false, false);
    }
}
