/*
 * Handles a tap on the add button for the battery current widget: it hands the activity a callback
 * that asks WidgetUpdater to pin BatteryCurrentWidgetProvider under its own widget key.
 */
package batterywidget;

import android.view.View;

import app.widget.WidgetUpdater;

import ora.lib.widget.activity.WidgetFunctionActivity;
import ora.lib.widget.provider.BatteryCurrentWidgetProvider;

/** Adds the battery current widget: pins it, or opens the manual guide. */
public final class AddBatteryCurrentWidgetClickListener implements View.OnClickListener {
    public final WidgetFunctionActivity activity;
    public final int kind;

    public AddBatteryCurrentWidgetClickListener(WidgetFunctionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The pin request sits inside a lambda given to the activity's requestPinWidget, so it
        // runs only if and when the activity invokes that callback; the string is the key naming
        // this widget.
        activity.requestPinWidget(() -> WidgetUpdater.requestPinWidget(activity, BatteryCurrentWidgetProvider.class, "widget_function_battery_current"));
    }
}
