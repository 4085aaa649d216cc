package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.core.ThLogger;

import ora.lib.widget.receiver.AddWidgetBroadcastReceiver;

/**
 * Refreshes the home screen widgets of one provider, and asks the launcher to pin a new one.
 */
public final class WidgetUpdater {
    public static final ThLogger LOG = new ThLogger("WidgetUpdater");

    private WidgetUpdater() {
    }

    /**
     * Sends the provider an APPWIDGET_UPDATE broadcast for all of its placed widgets; nothing is
     * sent when none is placed.
     */
    public static void updateWidgets(Context context, Class<?> providerClass) {
        if (context == null) {
            return;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null) {
            return;
        }
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, providerClass));
        if (ids == null || ids.length == 0) {
            return;
        }
        Intent intent = new Intent(context, providerClass);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(intent);
    }

    /**
     * Asks the launcher to pin a widget of the provider. On success the launcher calls back
     * AddWidgetBroadcastReceiver with the source in "widget_source".
     */
    public static void requestPinWidget(Context context, Class<?> providerClass, String source) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null || !manager.isRequestPinAppWidgetSupported()) {
            LOG.debug("Pinning app widgets is not supported");
            return;
        }
        Intent callback = new Intent(context, AddWidgetBroadcastReceiver.class);
        callback.putExtra("widget_source", source);
        callback.putExtra("widget_provider", providerClass.getSimpleName());
        int flags = PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        PendingIntent successCallback = PendingIntent.getBroadcast(context, source == null ? 0 : source.hashCode(), callback, flags);
        manager.requestPinAppWidget(new ComponentName(context, providerClass), null, successCallback);
    }
}
