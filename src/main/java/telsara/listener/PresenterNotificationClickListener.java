package telsara.listener;

import android.view.View;

import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

import b90.TelsaRaMainContract;

import ora.lib.telsara.model.JunkNotificationInfo;
import ora.lib.telsara.ui.activity.TelsaRaMainActivity;
import ora.lib.telsara.ui.activity.TelsaRaMainActivity.NotificationDetailSheet;

public final class PresenterNotificationClickListener implements View.OnClickListener {

    public final NotificationDetailSheet adapter;
    public final JunkNotificationInfo notificationInfo;

    public PresenterNotificationClickListener(final NotificationDetailSheet adapter, final JunkNotificationInfo notificationInfo) {
        this.adapter = adapter;
        this.notificationInfo = notificationInfo;
    }

    /**
     * Routes the notification through the presenter rather than the activity. Nothing happens when
     * the sheet has no activity. The host must be TelsaRaMainActivity, and the presenter
     * must be a TelsaRaMainContract, or a cast throws.
     */
    @Override
    public final void onClick(View view) {
        final NotificationDetailSheet notificationDetailSheet = this.adapter;
        final PresentableBaseActivity activity = (TelsaRaMainActivity) notificationDetailSheet.getActivity();

        if (activity != null) {
            ((TelsaRaMainContract) activity.presenterHolder.a()).cleanNotification(notificationInfo);
            notificationDetailSheet.dismissSafely(activity);
        }
    }
}
