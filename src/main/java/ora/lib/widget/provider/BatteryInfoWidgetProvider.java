/*
 * Widget provider for the battery info widget. It logs enable and disable events to Analytics, and
 * it renders through BatteryInfoWidgetUpdater tasks posted to the inherited handler, both on
 * regular updates and when a widget's options change.
 */
package ora.lib.widget.provider;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Bundle;

import app.lifecycle.Analytics;

import app.widget.update.BatteryInfoWidgetUpdater;

public class BatteryInfoWidgetProvider extends BaseWidgetProvider {
    public static final int defaultValue = 0;

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        // A size or option change re-renders only the affected widget id, after the superclass has
        // handled the change first.
        handler.get().post(new BatteryInfoWidgetUpdater(appWidgetId, appWidgetManager, context));
    }

    @Override
    public final void onDisabled(Context context) {
        Analytics.getInstance().logEvent("disable_battery_info_widget", null);
    }

    @Override
    public final void onEnabled(Context context) {
        Analytics.getInstance().logEvent("enable_battery_info_widget", null);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        for (int i : iArr) {
            handler.get().post(new BatteryInfoWidgetUpdater(i, appWidgetManager, context));
        }
    }
}
