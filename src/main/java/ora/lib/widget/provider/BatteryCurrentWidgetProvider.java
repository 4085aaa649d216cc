/*
 * Home-screen widget provider for the battery current widget: enabling and disabling it logs an
 * Analytics event, and each update queues the rendering on the handler from BaseWidgetProvider
 * instead of building views here.
 */
package ora.lib.widget.provider;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.lifecycle.Analytics;

import app.widget.update.BatteryCurrentWidgetUpdater;

public class BatteryCurrentWidgetProvider extends BaseWidgetProvider {
    public static final int defaultValue = 0;

    @Override
    public final void onDisabled(Context context) {
        Analytics.getInstance().logEvent("disable_battery_current_widget", null);
    }

    @Override
    public final void onEnabled(Context context) {
        Analytics.getInstance().logEvent("enable_battery_current_widget", null);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        // There is one updater per id, so each placed instance is redrawn on its own.
        for (int i : iArr) {
            handler.get().post(new BatteryCurrentWidgetUpdater(i, appWidgetManager, context));
        }
    }
}
