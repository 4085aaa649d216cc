/*
 * Handles message 273 on the widget handler's thread. It updates EstimatedBattery, BatteryInfo and
 * BatteryCurrent widgets in that order, then queues 273 again five seconds later on the handler
 * from BaseWidgetProvider.handlerValue, so the refresh repeats for as long as that handler runs.
 */
package app.widget.update;

import android.os.Handler;
import android.os.Message;

import app.core.AppConfig;

import ora.lib.widget.provider.BaseWidgetProvider;
import ora.lib.widget.provider.BatteryCurrentWidgetProvider;
import ora.lib.widget.provider.BatteryInfoWidgetProvider;
import ora.lib.widget.provider.EstimatedBatteryWidgetProvider;

import app.util.LazyValue;

import app.widget.WidgetUpdater;

public final class WidgetUpdateCallback implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message message) {
        LazyValue<Handler> handlerValue = BaseWidgetProvider.handlerValue;
        // Periodic refresh: update all battery widgets and schedule the next run
        if (message.what == 273) {
            WidgetUpdater.updateWidgets(AppConfig.context, EstimatedBatteryWidgetProvider.class);
            WidgetUpdater.updateWidgets(AppConfig.context, BatteryInfoWidgetProvider.class);
            WidgetUpdater.updateWidgets(AppConfig.context, BatteryCurrentWidgetProvider.class);
            // The next run is queued on handlerValue's handler, which need not be the handler that
            // delivered this message.
            BaseWidgetProvider.handlerValue.get().sendEmptyMessageDelayed(273, 5000L);
            return true;
        }
        // Returning false for other message codes lets Handler.handleMessage see them.
        return false;
    }
}
