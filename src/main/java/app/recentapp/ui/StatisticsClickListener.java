/*
 * Click listener that uses an integer code to choose its action and the type its stored target is
 * cast to. Code 0 applies the last-hour range on a RecentAppDurationFragment, code 1 finishes an
 * UpdateDialogActivity, and any other code asks a WidgetFunctionActivity to pin a widget.
 */
package app.recentapp.ui;

import android.view.View;

import com.applovin.impl.sdk.e0_2;
import com.welvelix.common.appupdate.UpdateDialogActivity;

import ora.lib.widget.activity.WidgetFunctionActivity;

public final class StatisticsClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;

    public StatisticsClickListener(Object arg, int actionType) {
        this.actionType = actionType;
        target = arg;
    }

    @Override
    public final void onClick(View v) {
        int actionType = this.actionType;
        Object target = this.target;
        // A target of the wrong type for its code throws ClassCastException on the click.
        switch (actionType) {
            case 0:
                ((RecentAppDurationFragment)target).applyDuration(1);
                return;
            case 1:
                ((UpdateDialogActivity)target).finish();
                return;
            default:
                ((WidgetFunctionActivity)target).requestPinWidget(new e0_2((WidgetFunctionActivity)target, 4));
                return;
        }
    }
}
