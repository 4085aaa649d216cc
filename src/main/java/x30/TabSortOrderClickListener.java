/*
 * Click handler for a sort tab. Tapping a tab that is not selected moves the pager to that tab.
 * Tapping the selected tab reverses that page's sort direction, sorts again and updates the order
 * icon.
 */
package x30;

import android.view.View;
import android.widget.ImageView;

import antivirus.security.clean.master.battery.ora.R;

import ora.lib.appmanager.ui.activity.AppManagerActivity;

import app.manager.presenter.AppInstallReceiver;

public final class TabSortOrderClickListener implements View.OnClickListener {
    public final AppManagerTabAdapter adapter;
    public final ImageView sortIcon;
    public final int position;

    public TabSortOrderClickListener(AppManagerTabAdapter appManagerTabAdapter, int position, ImageView imageView) {
        this.adapter = appManagerTabAdapter;
        this.position = position;
        this.sortIcon = imageView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppManagerActivity appManagerActivity = this.adapter.activity;
        int currentItem = appManagerActivity.viewPager.getCurrentItem();
        int position = this.position;
        // Tapping the selected tab toggles its sort order; any other tab is selected
        if (currentItem == position) {
            // A page with no sorter ignores the tap; the direction and the icon stay as they were.
            AppInstallReceiver sorter = appManagerActivity.pagerAdapter.getSorter(position);
            if (sorter != null) {
                sorter.ascending = !sorter.ascending;
                // The page is sorted again by its current sort type, so only the direction
                // changes; for example, ascending becomes descending on the same key.
                sorter.sort(sorter.sortType);
                // The icon tracks the new direction: the ascending image when true, the descending
                // one when false.
                this.sortIcon.setImageResource(sorter.ascending ? R.drawable.ic_vector_order_asc : R.drawable.ic_vector_order_des);
                return;
            }
            return;
        }
        // Switching pages leaves both the sort order and the icon unchanged.
        appManagerActivity.viewPager.setCurrentItem(position);
    }
}
