package app.bridge;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.Kh;

/**
 * Dialog click listener that passes the stored geolocation callback and origin
 * to {@code Kh.b} together with the clicked dialog and button.
 */
public final class GeolocationDenyListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;

    public final String origin;

    /**
     * Takes origin first, while the fields and the forwarded call put callback before origin.
     */
    public GeolocationDenyListener(String origin, GeolocationPermissions.Callback callback) {
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Kh.b(this.callback, this.origin, dialog, which);
    }
}
