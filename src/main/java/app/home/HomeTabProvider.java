/*
 * Supplies the home tab's title and its normal and selected icons to TabController. The icons are
 * fixed drawable ids, while the title is read from string resources through the stored context on
 * each getTitle call.
 */
package app.home;

import android.content.Context;

import antivirus.security.clean.master.battery.ora.R;

import tabs.TabController;

public final class HomeTabProvider implements TabController.TabResource {
    public final Context context;

    public HomeTabProvider(Context context) {
        this.context = context;
    }

    @Override
    public final int getIcon() {
        return R.drawable.ic_vector_home;
    }

    @Override
    public final String getTitle() {
        return this.context.getString(R.string.home);
    }

    @Override
    public final int getSelectedIcon() {
        return R.drawable.ic_vector_home_highlight;
    }
}
