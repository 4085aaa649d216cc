/*
 * Both branches only close something: a download sheet through dismissDialog, or a notification
 * message through its callback's onClose. DownloadConfirmFragment creates it with type 0 for its
 * cancel button, so nothing is downloaded on that path.
 */
package app.browser.dialog;

import android.view.View;

import ora.lib.main.ui.view.NotificationMessageView;
import ora.lib.main.ui.view.SideMessageView;
import ora.lib.oblebex.ui.activity.WebBrowserActivity;

/**
 * One listener for two targets, chosen by type. Type 0 closes a DownloadConfirmFragment; any other
 * value treats target as a NotificationMessageView (its close button).
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public SwitchClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                DownloadConfirmFragment fragment = (DownloadConfirmFragment) this.target;
                WebBrowserActivity activity = (WebBrowserActivity) fragment.getActivity();
                // A detached fragment has no activity, and then the click is ignored.
                if (activity != null) {
                    fragment.dismissDialog(activity);
                    return;
                }
                return;
            }
            default: {
                // When the message view has no callback set, the close click does nothing.
                SideMessageView.MessageActionListener callback = ((NotificationMessageView) this.target).callback;
                if (callback != null) {
                    callback.onClose();
                    return;
                }
                return;
            }
        }
    }
}
