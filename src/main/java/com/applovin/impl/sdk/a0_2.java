package com.applovin.impl.sdk;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.update.DialogImageTask;

/**
 * Small jobs posted to a handler. Kind 2: the update dialog's image could not be loaded, so the
 * dialog goes on without it. Kind 3: at app start, asks every home-screen widget of the app that
 * is placed to redraw itself.
 */
public final class a0_2 implements Runnable {
    private static final String[] WIDGET_PROVIDERS = {
            "ora.lib.widget.provider.StorageUsageWidgetProvider",
            "ora.lib.widget.provider.BatteryInfoWidgetProvider",
            "ora.lib.widget.provider.BatteryCurrentWidgetProvider",
            "ora.lib.widget.provider.EstimatedBatteryWidgetProvider"
    };

    public final Object target;
    public final int kind;

    public a0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((DialogImageTask) target).runIfAttached();
                return;
            case 3:
            default: {
                Context context = (Context) target;
                AppWidgetManager manager = AppWidgetManager.getInstance(context);
                if (manager == null) {
                    return;
                }
                for (String provider : WIDGET_PROVIDERS) {
                    ComponentName component = new ComponentName(context, provider);
                    int[] ids = manager.getAppWidgetIds(component);
                    if (ids != null && ids.length > 0) {
                        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                        intent.setComponent(component);
                        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                        context.sendBroadcast(intent);
                    }
                }
            }
        }
    }
}
