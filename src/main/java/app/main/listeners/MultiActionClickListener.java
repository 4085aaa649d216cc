/*
 * Dispatches one click by the type fixed at construction. Type 0 asks the add-widget dialog to add
 * a widget through its activity; any other type closes the license upgrade activity.
 */
package app.main.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.welvelix.license.ui.activity.DemoLicenseUpgradeActivity;

import ora.lib.main.ui.activity.BaseMainActivity;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 0 is special, and the target's class must match the
     * branch or the cast fails.
     */
    public final int type;
    public final Object target;

    public MultiActionClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                BaseMainActivity.SuggestAddWidgetDialog suggestAddWidgetDialog = (BaseMainActivity.SuggestAddWidgetDialog) obj;
                FragmentActivity activity = suggestAddWidgetDialog.getActivity();
                // A detached dialog has no activity, so the click then does nothing.
                if (activity != null) {
                    suggestAddWidgetDialog.addWidget(activity);
                    return;
                }
                return;
            default:
                ((DemoLicenseUpgradeActivity) obj).finish();
                return;
        }
    }
}
