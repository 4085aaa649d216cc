package telsara.listener;

import android.view.View;

import ora.lib.telsara.model.JunkNotificationInfo;
import ora.lib.telsara.ui.activity.TelsaRaMainActivity;
import ora.lib.telsara.ui.activity.TelsaRaMainActivity.NotificationDetailSheet;

public final class RemoveNotificationClickListener implements View.OnClickListener {
    public final NotificationDetailSheet adapter;
    public final JunkNotificationInfo notificationInfo;

    public RemoveNotificationClickListener(final NotificationDetailSheet adapter, final JunkNotificationInfo notificationInfo) {
        this.adapter = adapter;
        this.notificationInfo = notificationInfo;
    }

    /**
     * The sheet must be hosted by TelsaRaMainActivity, or the cast throws. If the sheet
     * is detached, nothing happens. Otherwise the activity handles the click before the sheet is
     * dismissed.
     */
    @Override
    public final void onClick(final View view) {
        final NotificationDetailSheet notificationDetailSheet = this.adapter;
        final TelsaRaMainActivity activity = (TelsaRaMainActivity) notificationDetailSheet.getActivity();

        if (activity != null) {
            activity.handleNotificationClick(notificationInfo);
            notificationDetailSheet.dismissSafely(activity);
        }
    }
}
