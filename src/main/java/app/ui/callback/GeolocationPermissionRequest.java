package app.ui.callback;

import android.webkit.GeolocationPermissions;

import com.welvelix.common.ui.view.ThWebView;

import java.util.function.Consumer;

/**
 * Answers a page's pending location request once the Android location permission result is in:
 * allowed (and remembered for the origin) when granted, refused otherwise.
 */
public final class GeolocationPermissionRequest implements Consumer<Boolean> {
    public final ThWebView.GeolocationPermissionState handler;
    public final String origin;

    public GeolocationPermissionRequest(ThWebView.GeolocationPermissionState handler, String origin) {
        this.handler = handler;
        this.origin = origin;
    }

    @Override
    public void accept(Boolean granted) {
        GeolocationPermissions.Callback callback = this.handler.geolocationCallback;
        this.handler.geolocationCallback = null;
        if (callback == null) {
            return;
        }
        boolean allowed = granted != null && granted;
        callback.invoke(this.origin, allowed, allowed);
    }
}
