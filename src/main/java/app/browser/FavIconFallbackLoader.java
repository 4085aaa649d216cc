/*
 * Second attempt at a page's icon, made after the remote favicon lookup fails. It takes the
 * scheme, host and any port of the page URL and loads "/favicon.ico" from that origin into the
 * image view through Glide, with the placeholder and high priority.
 */
package app.browser;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;


import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FavIconFallbackLoader implements Runnable {
    public final ImageView imageView;
    public final String pageUrl;
    public final int placeholder;

    public FavIconFallbackLoader(int placeholder, ImageView imageView, String pageUrl) {
        this.pageUrl = pageUrl;
        this.imageView = imageView;
        this.placeholder = placeholder;
    }

    @Override
    public final void run() {
        String pageUrl = this.pageUrl;
        String origin = null;
        if (pageUrl != null) {
            Matcher matcher = Pattern.compile("(^https?://[^/]+)[/]?.*$").matcher(pageUrl);
            if (matcher.matches()) {
                origin = matcher.group(1);
            }
        }
        String favUrl = origin + "/favicon.ico";
        FavIconLoader.LOG.debug("Fail to get fav icon, fallback to show fav icon, favUrl: " + favUrl);
        ImageView imageView2 = this.imageView;
        Context context = imageView2.getContext();
        if (context != null) {
            // Glide is bound to the application context rather than the view, and nothing loads if
            // the view has no context.
            Glide.with(context.getApplicationContext()).load(favUrl).placeholder(this.placeholder).priority(Priority.HIGH).into(imageView2);
        }
    }
}
