/*
 * Pins home-screen shortcuts through ShortcutManager on API 26 and later. Each public method
 * checks the API level first. toShortcutInfo turns a PinnedShortcut into the platform ShortcutInfo
 * that both the request and the result intent use.
 */
package shortcut;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;

/**
 * Asks the launcher (API 26+) to pin a PinnedShortcut.
 */
public final class ShortcutPinHelper {
    private ShortcutPinHelper() {
    }

    public static boolean isRequestPinShortcutSupported(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // ShortcutManager pinning only exists from API 26 (O), so older devices get false.
            return false;
        }
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        return manager != null && manager.isRequestPinShortcutSupported();
    }

    /** The intent the launcher sends back once the shortcut is pinned; null when none is made. */
    public static Intent createShortcutResultIntent(Context context, PinnedShortcut shortcut) {
        Intent intent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            if (manager != null) {
                intent = manager.createShortcutResultIntent(toShortcutInfo(context, shortcut));
            }
        }
        // Below API 26, when there is no ShortcutManager, or when the manager returns null, an
        // empty Intent comes back instead.
        return intent == null ? new Intent() : intent;
    }

    public static boolean requestPinShortcut(Context context, PinnedShortcut shortcut, IntentSender callback) {
        if (!isRequestPinShortcutSupported(context)) {
            return false;
        }
        // The support check above has already shown that this service lookup gives a non-null
        // manager.
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        return manager.requestPinShortcut(toShortcutInfo(context, shortcut), callback);
    }

    private static ShortcutInfo toShortcutInfo(Context context, PinnedShortcut shortcut) {
        // The shortcut id and short label come from the PinnedShortcut, and all of its intents are
        // set.
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, shortcut.id)
                .setShortLabel(shortcut.label)
                .setIntents(shortcut.intents);
        // The icon is optional; without one, the builder gets no icon.
        if (shortcut.icon != null) {
            builder.setIcon(shortcut.icon.toIcon(context));
        }
        return builder.build();
    }
}
