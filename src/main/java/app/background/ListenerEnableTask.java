/*
 * Runs one of two jobs chosen by type. Type 0 searches the running-services list for the app's
 * notification listener service. If it is absent, the task disables and then re-enables that
 * component without killing the app. Any other type launches the common guide dialog for a
 * ThemedBaseActivity, with a code that depends on whether a given package is installed.
 */
package app.background;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import java.util.List;

import app.core.AppConfig;
import ora.lib.application.ApplicationDelegateManager;
import ora.lib.main.service.AppNotificationListenerService;
import utils.PackageUtils;

public final class ListenerEnableTask implements Runnable {
    public final int type;
    public final Object target;

    public ListenerEnableTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0: {
                ApplicationDelegateManager manager = (ApplicationDelegateManager) obj;
                Context context = manager.application;
                ComponentName componentName = new ComponentName(context, AppNotificationListenerService.class);
                // If no manager comes back, nothing is done.
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null) {
                    // Integer.MAX_VALUE asks for as many running services as the call will report;
                    // a component-name match means nothing needs doing.
                    List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(Integer.MAX_VALUE);
                    if (runningServices != null) {
                        for (ActivityManager.RunningServiceInfo serviceInfo : runningServices) {
                            if (serviceInfo.service.equals(componentName)) {
                                ApplicationDelegateManager.logger.debug("Notification listener service is already running");
                                return;
                            }
                        }
                    }
                    // Also reached when the list is null, so the toggle then runs as if the
                    // service were not running.
                    ApplicationDelegateManager.logger.warn("Notification listener service is granted but not running, toggle it to activate.", null);
                    // Disable and re-enable the component so the system binds the listener again.
                    ComponentName listenerComponent = new ComponentName(context, AppNotificationListenerService.class);
                    PackageManager packageManager = context.getPackageManager();
                    // Disabling must come before enabling.
                    packageManager.setComponentEnabledSetting(listenerComponent, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    packageManager.setComponentEnabledSetting(listenerComponent, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                }
                return;
            }
            default:
                // Passes 81 when the named package is missing and 80 when it is installed, with
                // the activity as the second argument.
                CommonGuideDialogActivity.launchDelayed(!PackageUtils.isPackageInstalled(AppConfig.context, "com.samsung.android.lool") ? 81 : 80, (ThemedBaseActivity) obj);
                return;
        }
    }
}
