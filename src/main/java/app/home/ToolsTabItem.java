/*
 * Supplies the tools tab's normal and highlighted icons as drawable resources, and reads its title
 * from string resources through the stored context on each getTitle call.
 */
package app.home;

import android.content.Context;

import antivirus.security.clean.master.battery.ora.R;

import tabs.TabController;

public final class ToolsTabItem implements TabController.TabResource {
    public final Context context;

    public ToolsTabItem(Context context) {
        this.context = context;
    }

    @Override
    public final int getIcon() {
        return R.drawable.ic_vector_toolkit;
    }

    @Override
    public final int getSelectedIcon() {
        return R.drawable.ic_vector_toolkit_highlight;
    }

    @Override
    public final String getTitle() {
        Context ctx = this.context;
        String title = ctx.getString(R.string.tools);
        return title;
    }
}
