/*
 * Click listener whose type selects both the action and how target is cast. Type 0 switches a
 * RecentAppLaunchFragment to the foreground tab; every other type opens the menu of a
 * LockingTitleBar. The popup is built once on first use and kept on the title bar, then shown as a
 * drop-down under its more button.
 */
package app.recent.usage;

import android.view.View;
import android.view.ViewGroup;

import antivirus.security.clean.master.battery.ora.R;

import ora.lib.applock.ui.view.LockingTitleBar;

public final class TitleBarClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    public TitleBarClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ((RecentAppLaunchFragment) target).setFilterType(1);
                break;
            default:
                LockingTitleBar titleBar = (LockingTitleBar) target;
                // A click while the menu is already showing does nothing.
                if (titleBar.popupMenu == null || !titleBar.popupMenu.isShowing()) {
                    if (titleBar.popupMenu == null) {
                        titleBar.popupMenu = new LockingTitleBar.PopupMenu(titleBar.popupContainer);
                        // These settings are applied only when the popup is created, and later
                        // clicks reuse them.
                        titleBar.popupMenu.setFocusable(true);
                        titleBar.popupMenu.setTouchable(true);
                        titleBar.popupMenu.setOutsideTouchable(true);
                        // The popup sizes to its content.
                        titleBar.popupMenu.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                        titleBar.popupMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                        titleBar.popupMenu.setBackgroundDrawable(x2.a_2.getDrawable(titleBar.getContext(), R.drawable.ic_transparent));
                        titleBar.popupMenu.setContentView(titleBar.popupContainer);
                    }
                    titleBar.popupMenu.showAsDropDown(titleBar.moreButton);
                }
                break;
        }
    }
}
