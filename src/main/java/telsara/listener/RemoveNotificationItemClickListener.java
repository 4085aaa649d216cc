/*
 * Handles a tap on a notification row in the detail sheet: the main activity processes that
 * notification first, and the sheet is dismissed afterwards.
 */
package telsara.listener;

import android.view.View;

import ora.lib.telsara.model.JunkNotificationInfo;
import ora.lib.telsara.ui.activity.TelsaRaMainActivity;
import ora.lib.telsara.ui.activity.TelsaRaMainActivity.NotificationDetailSheet;

public final class RemoveNotificationItemClickListener implements View.OnClickListener {

    public final NotificationDetailSheet adapter;
    public final JunkNotificationInfo notificationInfo;

    public RemoveNotificationItemClickListener(final NotificationDetailSheet adapter, final JunkNotificationInfo notificationInfo) {
        this.adapter = adapter;
        this.notificationInfo = notificationInfo;
    }

    /**
     * Does nothing when the sheet is detached and getActivity returns null. The cast throws if the
     * sheet is hosted by any activity other than TelsaRaMainActivity. The view argument is
     * ignored.
     */
    @Override
    public final void onClick(final View view) {
        final NotificationDetailSheet notificationDetailSheet = this.adapter;
        final TelsaRaMainActivity telsaRaMainActivity = (TelsaRaMainActivity) notificationDetailSheet.getActivity();

        if (telsaRaMainActivity != null) {
            telsaRaMainActivity.handleNotificationClick(notificationInfo);
            notificationDetailSheet.dismissSafely(telsaRaMainActivity);
        }
    }
}
