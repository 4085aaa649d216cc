package toolbarstatus;

import android.content.Context;

import services.ServiceStarter;

/** Whether the notification toolbar is running (its service is kept by ServiceStarter). */
public final class ToolbarStatusChecker {
    private ToolbarStatusChecker() {
    }

    public static boolean isToolbarActive(Context context) {
        return ServiceStarter.getInstance(context).serviceClass != null;
    }
}
