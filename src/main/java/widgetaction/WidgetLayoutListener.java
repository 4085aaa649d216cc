package widgetaction;

import android.view.ViewTreeObserver;

import ora.lib.widget.activity.WidgetFunctionActivity;

/**
 * Draws the widget previews once the screen is first laid out (the battery info chart takes its
 * width from the laid out preview), then stops listening; the previews then refresh themselves.
 */
public final class WidgetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WidgetFunctionActivity activity;

    public WidgetLayoutListener(WidgetFunctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.estimatedBatteryWidget.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.refreshWidgets();
    }
}
