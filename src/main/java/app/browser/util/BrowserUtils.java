package app.browser.util;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import antivirus.security.clean.master.battery.ora.R;
import ora.lib.oblebex.ui.activity.WebBrowserActivity;

/** The secure browser's home page address, and its launcher shortcut. */
public final class BrowserUtils {
    public static final String HOME_URL = "file:///android_asset/secure_browser/home.html";

    private BrowserUtils() {
    }

    /** The bundled home page, or no page at all. */
    public static boolean isHomeUrl(String url) {
        return url == null || url.isEmpty() || HOME_URL.equalsIgnoreCase(url);
    }

    /** Asks the launcher to pin a shortcut that opens the secure browser. */
    public static void createShortcut(Context context) {
        if (context == null || !ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            return;
        }
        Intent intent = new Intent(context, WebBrowserActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "secure_browser")
                .setShortLabel(context.getString(R.string.title_secure_browser))
                .setIcon(IconCompat.createWithResource(context, R.drawable.ic_vector_browser_shortcut))
                .setIntent(intent)
                .build();
        ShortcutManagerCompat.requestPinShortcut(context, shortcut, null);
    }
}
