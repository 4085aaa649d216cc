package toolbar;

import android.content.Context;

/** The notification toolbar's setting: whether the user switched the toolbar on. */
public final class ToolbarConfig {
    private ToolbarConfig() {
    }

    public static boolean isToolbarEnabled(Context context) {
        return ToolbarNotificationChecker.isEnabled(context);
    }
}
