/*
 * Turns off the long-lived flag on a shortcut builder before the shortcut is built.
 */
package media.codec;

import android.content.pm.ShortcutInfo;

public final class ShortcutHelper {
    public static void disableLongLived(ShortcutInfo.Builder builder) {
        builder.setLongLived(false);
    }
}
