/*
 * Dispatches a click to one of two unrelated targets chosen by clickType. Type 0 closes the custom
 * view of a TabWebView chrome client. Any other value treats the target as the suggest-add-widget
 * dialog: it logs an analytics event, opens the manual widget guide activity and then dismisses
 * the dialog. The target must match the type given at construction, or the cast throws
 * ClassCastException.
 */
package app.browser.callback;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.lifecycle.Analytics;

import ora.lib.main.ui.activity.BaseMainActivity;
import ora.lib.oblebex.ui.view.TabWebView;
import ora.lib.widget.activity.WidgetManualGuideActivity;

/**
 * Actions on click
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int clickType;
    public final Object target;

    public ActionClickListener(Object target, int clickType) {
        this.target = target;
        this.clickType = clickType;
    }

    @Override
    public final void onClick(View view) {
        int clickType = this.clickType;
        Object target = this.target;
        // Any value other than 0 falls into the default branch, so the target there must be the
        // dialog.
        switch (clickType) {
            case 0: {
                ((TabWebView.CustomWebChromeClient) target).onHideCustomView();
                break;
            }
            default: {
                BaseMainActivity.SuggestAddWidgetDialog dialog = (BaseMainActivity.SuggestAddWidgetDialog) target;
                FragmentActivity activity = dialog.getActivity();
                // A detached dialog has no activity, and the click then does nothing at all, not
                // even the analytics event.
                if (activity != null) {
                    Analytics.get().logEvent("click_try_in_widget_dialog", null);
                    Intent intent = new Intent(activity, WidgetManualGuideActivity.class);
                    int initialValue = WidgetManualGuideActivity.INITIAL_VALUE;
                    activity.startActivity(intent);
                    dialog.dismissSafely(activity);
                }
            }
        }
    }
}
