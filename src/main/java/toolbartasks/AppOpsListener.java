package toolbartasks;

import android.app.AppOpsManager;

import ora.lib.toolbar.service.ToolbarService;

/**
 * Watches the post-notification permission of the toolbar service: when it changes, the toolbar
 * notification is posted again on the main thread.
 */
public final class AppOpsListener implements AppOpsManager.OnOpChangedListener {
    public final ToolbarService service;

    public AppOpsListener(ToolbarService service) {
        this.service = service;
    }

    @Override
    public void onOpChanged(String op, String packageName) {
        if (packageName != null && !packageName.equals(service.getPackageName())) {
            return;
        }
        service.mMainThreadHandler.post(service::startForegroundNotification);
    }
}
