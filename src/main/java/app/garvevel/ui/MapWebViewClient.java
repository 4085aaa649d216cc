/*
 * WebView client for a map page. It stops navigation to Leaflet links, and when a page finishes
 * loading it fetches the photo at imageUrl through Glide at 150 by 150 pixels, encodes it as a
 * base64 PNG and calls the page's showMap function with the coordinates and that image. With an
 * empty image URL showMap is never called.
 */
package app.garvevel.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import utils.DensityUtils;
import ha.c0_2;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

public final class MapWebViewClient extends WebViewClient
{
    public final String imageUrl;
    public final double latitude;
    public final double longitude;
    
    public MapWebViewClient(final String s, final double latitude, final double longitude) {
        this.imageUrl = s;
        this.latitude = latitude;
        this.longitude = longitude;
    }
    
    // Navigation to the Leaflet site is swallowed instead of leaving the map page
    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, final WebResourceRequest webResourceRequest) {
        final String string = webResourceRequest.getUrl().toString();
        // Returning true cancels the load, so URLs with that prefix are cancelled and every other
        // URL gets the default WebViewClient decision.
        return !TextUtils.isEmpty((CharSequence)string) && string.startsWith("https://leafletjs") || super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    public void onPageFinished(final WebView webView, final String s) {
        super.onPageFinished(webView, s);
        final String imageUrl = this.imageUrl;
        if (TextUtils.isEmpty((CharSequence)imageUrl)) {
            return;
        }
        // Load the photo as a small rounded bitmap and hand it to the map page as a data URI
        final com.bumptech.glide.m_2 requestBuilder = ((com.bumptech.glide.m_2) com.bumptech.glide.c_2.d(webView.getContext())
                .e().V(imageUrl).r(150, 150)).G(new ha.m_2(), new c0_2(DensityUtils.dpToPx(5.0f)));
        requestBuilder.O(new ra.c_2() {

            @Override
            public final void i(final Object o, final sa.b_2 transition) {
                final Bitmap bitmap = (Bitmap)o;
                final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                // Flag 2 is Base64.NO_WRAP, which keeps line breaks out of the data URI so the
                // JavaScript string literal stays on one line.
                final String encodeToString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2);
                // Locale.US keeps the decimal separator a dot so the numbers stay valid
                // JavaScript, and %f prints six decimals, e.g. 59.9139 becomes 59.913900.
                webView.evaluateJavascript(String.format(Locale.US, "showMap(%f, %f, 'data:image/png;base64,%s')", MapWebViewClient.this.latitude, MapWebViewClient.this.longitude, encodeToString), null);
            }

            @Override
            public void d(final Drawable drawable) {
            }
        }, null, requestBuilder, ua.e_2.a);
    }
}
