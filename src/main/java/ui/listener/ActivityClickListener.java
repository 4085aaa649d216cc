/*
 * A click handler for two activities whose action is chosen by the type code given at
 * construction. Type 0 closes the USB flash disk web-view activity. Any other value asks the
 * TelsaRa main activity's presenter to clean all notifications.
 */
package ui.listener;

import android.view.View;

import app.core.ThLogger;

import b90.TelsaRaMainContract;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.common.ui.activity.UsbFlashDiskWebViewActivity;
import ora.lib.telsara.ui.activity.TelsaRaMainActivity;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * The type must match the target's runtime class. Type 0 needs a UsbFlashDiskWebViewActivity
     * and any other value needs a TelsaRaMainActivity, or the cast in onClick throws
     * ClassCastException.
     */
    public final int type;
    public final AppBaseActivity target;

    public ActivityClickListener(AppBaseActivity appBaseActivity, int type) {
        this.type = type;
        this.target = appBaseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                UsbFlashDiskWebViewActivity usbFlashDiskWebViewActivity = (UsbFlashDiskWebViewActivity) this.target;
                ThLogger thLogger = UsbFlashDiskWebViewActivity.LOG;
                usbFlashDiskWebViewActivity.finish();
                return;
            default:
                // The presenter is cast, so it must be a TelsaRaMainContract.
                TelsaRaMainActivity telsaRaMainActivity = (TelsaRaMainActivity) this.target;
                ThLogger notificationLogger = TelsaRaMainActivity.LOG;
                telsaRaMainActivity.presenterDelegate.getPresenter().cleanAllNotifications();
                return;
        }
    }
}
