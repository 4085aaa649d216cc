/*
 * Handles a tap on the add button for the estimated battery widget: it hands the activity a
 * callback that asks WidgetUpdater to pin EstimatedBatteryWidgetProvider under its own widget key.
 */
package batterywidget;

import android.view.View;

import app.widget.WidgetUpdater;

import ora.lib.widget.activity.WidgetFunctionActivity;
import ora.lib.widget.provider.EstimatedBatteryWidgetProvider;

/** Adds the estimated battery widget: pins it, or opens the manual guide. */
public final class AddEstimatedBatteryWidgetClickListener implements View.OnClickListener {
    public final WidgetFunctionActivity activity;
    public final int kind;

    public AddEstimatedBatteryWidgetClickListener(WidgetFunctionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The pin request sits inside a lambda given to the activity's requestPinWidget, so it
        // runs only if and when the activity invokes that callback; the string is the key naming
        // this widget.
        activity.requestPinWidget(() -> WidgetUpdater.requestPinWidget(activity, EstimatedBatteryWidgetProvider.class, "widget_function_estimated_battery"));
    }
}
