/*
 * A click passes the activity's requestPinWidget an action that asks WidgetUpdater to pin
 * StorageUsageWidgetProvider under the key widget_function_storage_usage.
 */
package widgetaction;

import android.view.View;

import app.widget.WidgetUpdater;

import ora.lib.widget.activity.WidgetFunctionActivity;
import ora.lib.widget.provider.StorageUsageWidgetProvider;

/** Adds the storage usage (clean) widget: pins it, or opens the manual guide. */
public final class AddCleanWidgetClickListener implements View.OnClickListener {
    public final WidgetFunctionActivity activity;
    public final int kind;

    public AddCleanWidgetClickListener(WidgetFunctionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Being a lambda, the pin request is made only if and when the activity runs the action.
        activity.requestPinWidget(() -> WidgetUpdater.requestPinWidget(activity, StorageUsageWidgetProvider.class, "widget_function_storage_usage"));
    }
}
