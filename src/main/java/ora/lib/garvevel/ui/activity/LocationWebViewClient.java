/*
 * Once the map page finishes loading, loads the photo at photoPath as a small bitmap through
 * Glide. It encodes the bitmap as a base64 PNG and calls the page's showMap function with the
 * stored coordinates and the image as a data URI. With an empty or null path the page is left as
 * loaded and showMap is not called.
 */
package ora.lib.garvevel.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bumptech.glide.m_2;

import ha.c0_2;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

import utils.DensityUtils;

import ua.e_2;

public final class LocationWebViewClient extends WebViewClient {
    public final String photoPath;
    public final Context context;
    public final double latitude;
    public final double longitude;

    public LocationWebViewClient(double latitude, double longitude, Context context, String photoPath) {
        this.photoPath = photoPath;
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!TextUtils.isEmpty(photoPath)) {
            m_2 asBitmap = (m_2) com.bumptech.glide.c_2.b(context).c(context).e().V(photoPath).r(150, 150);
            m_2 centerCrop = asBitmap.G(new ha.m_2(), new c0_2(DensityUtils.dpToPx(5f)));
            centerCrop.O(new ra.c_2() {
                @Override
                public final void i(Object resource, sa.b_2 transition) {
                    Bitmap bitmap = (Bitmap) resource;
                    final Object[] params = new Object[3];
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    // NO_WRAP keeps line breaks out of the string, which is placed inside a
                    // single-quoted JavaScript literal.
                    String base64Image = Base64.encodeToString(byteArray, Base64.NO_WRAP);
                    params[0] = latitude;
                    params[1] = longitude;
                    params[2] = base64Image;
                    // Locale.US keeps a point as the decimal separator, since a comma would split
                    // each coordinate into two arguments, giving for example showMap(48.858000,
                    // 2.294000, 'data:image/png;base64,...').
                    String script = String.format(Locale.US, "showMap(%f, %f, 'data:image/png;base64,%s')", params);
                    view.evaluateJavascript(script, null);
                }

                @Override
                public final void d(Drawable placeholder) {

                }
            }, null, centerCrop, e_2.a);
        }
    }
}
