/*
 * Shows a site icon in an image view. URLs that are empty, are not web URLs, or do not start with
 * "http" in any letter case get the placeholder resource. Other URLs request a 64-pixel icon for
 * their host from Google's favicon service, and on failure FavIconLoadListener hands over to
 * FavIconFallbackLoader.
 */
package app.browser;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.net.MalformedURLException;
import java.net.URL;

import app.core.ThLogger;
import app.web.UrlUtils;

public final class FavIconLoader {
    public static final ThLogger LOG = new ThLogger("FavIconLoader");
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showFavIcon(int placeholder, ImageView imageView, String url) {
        LOG.debug("==> showFavIcon, url: " + url);
        if (TextUtils.isEmpty(url) || !UrlUtils.isWebUrl(url) || !url.toLowerCase().startsWith("http")) {
            Glide.with(imageView).load(placeholder).into(imageView);
            return;
        }
        String host = null;
        try {
            host = new URL(url).getHost();
        } catch (MalformedURLException unused) {
        }
        String favUrl = "https://www.google.com/s2/favicons?domain=" + Uri.encode(host) + "&sz=64";
        ThLogger thLogger = LOG;
        thLogger.debug("==> loadFavIconWithRemoteUrl, favUrl: " + favUrl);
        Glide.with(imageView).load(favUrl).placeholder(placeholder).listener(new FavIconLoadListener(placeholder, imageView, url)).priority(Priority.HIGH).into(imageView);
    }
}
