package com.applovin.impl.sdk;

import app.widget.WidgetUpdater;
import ora.lib.widget.activity.WidgetFunctionActivity;
import ora.lib.widget.provider.BatteryInfoWidgetProvider;

/**
 * The app's own pin step of the widget screen, picked by kind. Kind 4: asks the launcher to pin
 * the battery info widget.
 */
public final class e0_2 implements Runnable {
    public final Object a;
    public final int b;

    public e0_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        WidgetFunctionActivity activity = (WidgetFunctionActivity) a;
        WidgetUpdater.requestPinWidget(activity, BatteryInfoWidgetProvider.class, "widget_function_battery_info");
    }
}
