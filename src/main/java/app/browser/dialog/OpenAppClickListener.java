/*
 * Serves two click sources; the constructor used sets type. Type 0 confirms leaving for another
 * app: it dismisses the sheet and starts the stored intent with startActivitySafely. Type 1 is a
 * title bar popup menu item: disabled items are ignored; otherwise the popup is closed and the
 * click is forwarded to the item's own listener.
 */
package app.browser.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.welvelix.common.ui.view.TitleBar;

import app.core.ThLogger;

import ora.lib.oblebex.ui.activity.WebBrowserActivity;

public final class OpenAppClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object data;

    public OpenAppClickListener(OpenAppConfirmFragment openAppConfirmFragment, Intent intent) {
        this.type = 0;
        this.target = openAppConfirmFragment;
        this.data = intent;
    }

    public OpenAppClickListener(TitleBar titleBar, TitleBar.MenuItem menuItem, int i) {
        this.type = 1;
        this.target = titleBar;
        this.data = menuItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                OpenAppConfirmFragment fragment = (OpenAppConfirmFragment) this.target;
                Intent intent = (Intent) this.data;
                WebBrowserActivity activity = (WebBrowserActivity) fragment.getActivity();
                // If the fragment is detached the intent is not started, and the sheet is not
                // dismissed either.
                if (activity != null) {
                    fragment.dismissDialog(activity);
                    activity.startActivitySafely(intent);
                    return;
                }
                return;
            }
            default: {
                TitleBar titleBar = (TitleBar) this.target;
                TitleBar.MenuItem menuItem = (TitleBar.MenuItem) this.data;
                ThLogger logger = TitleBar.LOGGER;
                // A disabled item neither closes the popup nor runs its listener.
                if (!menuItem.disabled) {
                    PopupWindow popupWindow = titleBar.popupWindow;
                    if (popupWindow != null) {
                        // The popup is closed and its reference cleared before the item's listener
                        // runs. It is therefore closed even when the item has no listener.
                        popupWindow.dismiss();
                        titleBar.popupWindow = null;
                    }
                    View.OnClickListener clickListener = menuItem.listener;
                    if (clickListener != null) {
                        // The original clicked view is passed on to the item's listener.
                        clickListener.onClick(view);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
