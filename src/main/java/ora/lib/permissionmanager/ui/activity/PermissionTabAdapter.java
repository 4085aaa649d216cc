/*
 * Supplies the tab strip for PermissionManagerMainActivity. The tab count comes from the
 * activity's pager adapter, b builds a primary-colored line indicator, and c builds one title view
 * per index from the activity's tab titles. Each title's minimum width is the screen width divided
 * by the tab count.
 */
package ora.lib.permissionmanager.ui.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import listeners.TabClickListener;
import listeners.TabTitleChangeListener;

import java.util.ArrayList;

import utils.DensityUtils;
import utils.PackageUtils;

public final class PermissionTabAdapter extends l10.a_2 {
    public final PermissionManagerMainActivity activity;
    public final ArrayList tabTitles;

    public PermissionTabAdapter(PermissionManagerMainActivity activity, ArrayList tabTitles) {
        super();
        this.activity = activity;
        this.tabTitles = tabTitles;
    }

    @Override
    public final int a() {
        // Reads the activity's pagerAdapter, which onCreate sets before the navigator is given
        // this adapter.
        return activity.pagerAdapter.getItemCount();
    }

    @Override
    public final m10.a_2 b(Context context) {
        m10.a_2 indicator = new m10.a_2(context);
        indicator.setMode(2);
        // The line is 60 dp wide and 2 dp tall, converted to pixels for the current screen
        // density.
        indicator.setLineWidth(DensityUtils.dpToPx(60.0F));
        indicator.setLineHeight(DensityUtils.dpToPx(2.0F));
        indicator.setColors(this.activity.getColor(R.color.colorPrimary));
        return indicator;
    }

    @Override
    public final o10.a_2 c(final int index, Context context) {
        o10.a_2 titleView = new o10.a_2(context);
        View content = LayoutInflater.from(context)
                .inflate(antivirus.security.clean.master.battery.ora.R.layout.tab_permission_manager_indicator, titleView, false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        titleView.e(content, layoutParams);
        // With a 1080 px wide screen and 3 tabs, each title is at least 1080 / 3 = 360 px wide.
        titleView.setMinimumWidth(PackageUtils.getScreenSize(context).x / this.a());
        TextView titleText = (TextView) titleView.findViewById(antivirus.security.clean.master.battery.ora.R.id.tv_title);
        titleView.setOnPagerTitleChangeListener(new TabTitleChangeListener(titleText));
        // The index is handed to the click listener and also picks the title text, so tabTitles
        // needs at least as many entries as a() returns.
        titleView.setOnClickListener(new TabClickListener(this, index));
        titleText.setText((CharSequence) this.tabTitles.get(index));
        return titleView;
    }
}
