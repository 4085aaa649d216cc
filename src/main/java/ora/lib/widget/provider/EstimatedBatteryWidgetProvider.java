/*
 * Widget provider for the estimated battery widget: enable and disable only log Analytics events,
 * and onUpdate hands each widget id to an EstimatedBatteryWidgetUpdater posted on the handler from
 * BaseWidgetProvider.
 */
package ora.lib.widget.provider;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.lifecycle.Analytics;

import updater.EstimatedBatteryWidgetUpdater;

public class EstimatedBatteryWidgetProvider extends BaseWidgetProvider {
    public static final int defaultValue = 0;

    @Override
    public final void onDisabled(Context context) {
        Analytics.getInstance().logEvent("disable_estimated_battery_widget", null);
    }

    @Override
    public final void onEnabled(Context context) {
        Analytics.getInstance().logEvent("enable_estimated_battery_widget", null);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        // Each id gets its own queued task, so one update covers every placed instance.
        for (int i : iArr) {
            handler.get().post(new EstimatedBatteryWidgetUpdater(i, appWidgetManager, context));
        }
    }
}
