/*
 * Draws one sort tab's title and order icon in the app manager tab strip. The selected tab turns
 * bold and shows an ascending or descending icon taken from the page fragment at the same
 * position; an unselected tab loses the bold style and shows the neutral icon.
 */
package ora.lib.appmanager.ui.activity;

import app.manager.presenter.AppInstallReceiver;

import android.widget.ImageView;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import x30.AppManagerTabAdapter;

public final class SortTabViewHolder extends AppManagerActivity.SortCallbackBase {

    public final AppManagerTabAdapter tabAdapter;
    public final TextView titleView;
    public final ImageView sortIcon;

    public SortTabViewHolder(AppManagerTabAdapter adapter, TextView titleView, ImageView sortIcon) {
        this.tabAdapter = adapter;
        this.titleView = titleView;
        this.sortIcon = sortIcon;
    }

    @Override
    public void showSortOrder(int selectedpos) {
        titleView.setSelected(true);
        titleView.getPaint().setFakeBoldText(true);

        // Reaches the pager through the adapter's activity. If that page's fragment is not created
        // yet, the title is still bolded but the icon keeps whatever it showed before.
        AppInstallReceiver fragment = tabAdapter.activity.pagerAdapter.getFragmentAt(selectedpos);
        if (fragment != null) {
            boolean isAscending = fragment.ascending;
            int iconRes = isAscending ? R.drawable.ic_vector_order_asc : R.drawable.ic_vector_order_des;
            sortIcon.setImageResource(iconRes);
        }
    }

    @Override
    public void showUnselected() {
        titleView.setSelected(false);
        titleView.getPaint().setFakeBoldText(false);
        sortIcon.setImageResource(R.drawable.ic_vector_order_unselected);
    }
}
