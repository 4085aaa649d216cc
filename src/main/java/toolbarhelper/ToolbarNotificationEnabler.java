/*
 * Process-wide singleton that turns on the toolbar notification: it sets the
 * "notification_toolbar_enabled" flag in the "toolbar" preferences, then starts ToolbarService
 * through ServiceStarter. Only the application context is kept, so the static instance does not
 * pin an activity.
 */
package toolbarhelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import callback.StartServiceCallback;

import ora.lib.toolbar.service.ToolbarService;

import services.ServiceStarter;

import app.core.ThLogger;

public final class ToolbarNotificationEnabler {
    @SuppressLint({"StaticFieldLeak"})
    public static volatile ToolbarNotificationEnabler instance;
    public static final ThLogger logger = ThLogger.forClass(ToolbarNotificationEnabler.class);
    public final Context context;

    public ToolbarNotificationEnabler(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ToolbarNotificationEnabler getInstance(Context context) {
        // Double-checked locking: the volatile field publishes the built instance to other
        // threads, and the inner check stops two threads that both saw null from each creating
        // one. Later calls ignore their context.
        if (instance == null) {
            synchronized (ToolbarNotificationEnabler.class) {
                if (instance == null) {
                    instance = new ToolbarNotificationEnabler(context);
                }
            }
        }
        return instance;
    }

    public final void enableToolbarNotification() {
        Context context = this.context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("toolbar", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
        if (edit != null) {
            edit.putBoolean("notification_toolbar_enabled", true);
            edit.apply();
        }
        Intent intent = new Intent(context, ToolbarService.class);
        ServiceStarter.getInstance(context).startService(intent, true, false, new StartServiceCallback());
    }
}
