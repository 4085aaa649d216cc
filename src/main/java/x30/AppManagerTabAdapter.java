/*
 * Supplies the tab strip for the app manager: one line indicator and four titled tabs for sorting
 * by name, installation, size and last used. Each tab gets a listener that updates its title and
 * icon as the tab changes, and a click listener that either switches pages or flips the sort
 * order. Every tab and listener reads the owning activity through the shared activity field.
 */
package x30;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import util.adapter.ContentAdapter;
import m10.LineIndicator;
import o10.CustomPagerTitleView;

import ora.lib.appmanager.ui.activity.AppManagerActivity;
import ora.lib.appmanager.ui.activity.SortTabViewHolder;

import utils.DensityUtils;
import utils.PackageUtils;

public final class AppManagerTabAdapter extends ContentAdapter {
    public final AppManagerActivity activity;

    public AppManagerTabAdapter(AppManagerActivity appManagerActivity) {
        this.activity = appManagerActivity;
    }

    @Override // util.adapter.ContentAdapter
    public final int getCount() {
        // Dereferences the pager adapter so a missing adapter fails here; the count itself is
        // fixed and does not depend on it.
        this.activity.pagerAdapter.getClass();
        return 4;
    }

    @Override // util.adapter.ContentAdapter
    public final LineIndicator createIndicator(Context context) {
        LineIndicator indicator = new LineIndicator(context);
        // Line width 60dp and height 2dp are converted to pixels for the screen density, then
        // drawn in the primary color.
        indicator.setMode(2);
        indicator.setLineWidth(DensityUtils.dpToPx(60.0f));
        indicator.setLineHeight(DensityUtils.dpToPx(2.0f));
        indicator.setColors(this.activity.getColor(R.color.colorPrimary));
        return indicator;
    }

    @Override // util.adapter.ContentAdapter
    public final CustomPagerTitleView createPage(int position, Context context) {
        CustomPagerTitleView titleView = new CustomPagerTitleView(context);
        // The tab layout is wrapped to its content width, fills the height and is centered in the
        // title view.
        titleView.setContentView(LayoutInflater.from(context).inflate(antivirus.security.clean.master.battery.ora.R.layout.tab_app_manager_indicator, titleView, false), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        int screenWidth = PackageUtils.getScreenSize(context).x;
        getCount();
        // Each tab gets at least a quarter of the screen width, so on a 1080px-wide screen every
        // tab is at least 270px wide and the four fill the row.
        titleView.setMinimumWidth(screenWidth / 4);
        TextView textView = (TextView) titleView.findViewById(antivirus.security.clean.master.battery.ora.R.id.tv_title);
        ImageView imageView = (ImageView) titleView.findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_order);
        // The same ImageView is passed to both listeners, so the page-change handler and the sort
        // toggle update one shared order icon.
        titleView.setOnPagerTitleChangeListener(new SortTabViewHolder(this, textView, imageView));
        titleView.setOnClickListener(new TabSortOrderClickListener(this, position, imageView));
        // Positions 0 to 2 map to name, installation and size; every other position, including 3,
        // gets the last-used title.
        textView.setText(position == 0 ? context.getString(antivirus.security.clean.master.battery.ora.R.string.name) : position == 1 ? context.getString(antivirus.security.clean.master.battery.ora.R.string.installation) : position == 2 ? context.getString(antivirus.security.clean.master.battery.ora.R.string.size) : context.getString(antivirus.security.clean.master.battery.ora.R.string.last_used));
        return titleView;
    }
}
