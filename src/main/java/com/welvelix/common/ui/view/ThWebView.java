package com.welvelix.common.ui.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

/**
 * The app's WebView, with the clients that its screens build on: a chrome client that keeps the
 * page's pending permission requests (location, camera) until the user answers, and a view client
 * that hands links of other schemes (market:, intent:, mailto:, ...) to the apps that open them.
 */
public class ThWebView extends WebView {

    public ThWebView(Context context) {
        super(context);
    }

    public ThWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A page's pending location request, answered once the user decides. */
    public static class GeolocationPermissionState {
        public GeolocationPermissions.Callback geolocationCallback;
    }

    /** A page's pending camera/microphone request, answered once the user decides. */
    public static class PermissionHolder {
        public PermissionRequest request;
    }

    public static class ThWebChromeClient extends WebChromeClient {
        public final FragmentActivity activity;
        public final GeolocationPermissionState geolocationState = new GeolocationPermissionState();
        public final PermissionHolder permissionHolder = new PermissionHolder();

        public ThWebChromeClient(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            permissionHolder.request = request;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            geolocationState.geolocationCallback = callback;
        }
    }

    public static class ThWebViewClient extends WebViewClient {
        public final FragmentActivity activity;

        public ThWebViewClient(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            String scheme = uri.getScheme();
            if (scheme == null || scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")
                    || scheme.equalsIgnoreCase("about") || scheme.equalsIgnoreCase("data")
                    || scheme.equalsIgnoreCase("javascript")) {
                return false;
            }
            try {
                Intent intent = scheme.equalsIgnoreCase("intent")
                        ? Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                        : new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                activity.startActivity(intent);
            } catch (ActivityNotFoundException | java.net.URISyntaxException | SecurityException e) {
                // No app opens this link: the page stays as it is.
            }
            return true;
        }
    }
}
