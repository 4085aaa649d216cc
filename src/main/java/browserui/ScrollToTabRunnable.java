/*
 * Makes the tab grid visible and scrolls it to a given position, centering the item when a
 * laid-out child exists to measure, else falling back to a plain scroll.
 */
package browserui;

import android.view.View;

import ora.lib.oblebex.ui.activity.WebBrowserManageTabActivity;

public final class ScrollToTabRunnable implements Runnable {
    public final WebBrowserManageTabActivity activity;
    public final int position;

    public ScrollToTabRunnable(WebBrowserManageTabActivity webBrowserManageTabActivity, int position) {
        this.activity = webBrowserManageTabActivity;
        this.position = position;
    }

    @Override
    public final void run() {
        WebBrowserManageTabActivity webBrowserManageTabActivity = this.activity;
        webBrowserManageTabActivity.tabsRecyclerView.setVisibility(View.VISIBLE);
        // Child 0 serves only as a height sample; with a 1000 px list and a 200 px child the
        // offset is (1000 - 200) / 2 = 400.
        View childAt = webBrowserManageTabActivity.tabsRecyclerView.getChildAt(0);
        int position = this.position;
        if (childAt != null) {
            // Center the target item vertically using the height of a laid-out child
            webBrowserManageTabActivity.gridLayoutManager.scrollToPositionWithOffset(position, (webBrowserManageTabActivity.tabsRecyclerView.getHeight() - childAt.getHeight()) / 2);
        } else {
            // With no child laid out yet there is no height to measure, so the position is only
            // brought into view with no offset.
            webBrowserManageTabActivity.tabsRecyclerView.scrollToPosition(position);
        }
    }
}
