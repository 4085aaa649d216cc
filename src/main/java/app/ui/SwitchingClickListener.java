package app.ui;

import android.view.View;

import app.recent.usage.RecentAppLaunchFragment;

/** Click on the background-launches tab (kind 1) of a RecentAppLaunchFragment: filters the list to background launches. */
public final class SwitchingClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SwitchingClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        ((RecentAppLaunchFragment) target).setFilterType(2);
    }
}
