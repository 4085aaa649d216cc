package app.ads2;

import android.view.View;

import app.recent.usage.RecentAppLaunchFragment;

import ora.lib.ads.AdsDebugActivity;

/**
 * Click listener chosen by kind: 0 is the back button of the ads debug screen (closes it), any
 * other kind is the "total launches" tab of the recent app launches page (shows all launches).
 */
public final class ClickActionListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((AdsDebugActivity) target).finish();
                return;
            default:
                // Filter 0 is the total launches; the foreground and background tabs select 1 and 2.
                ((RecentAppLaunchFragment) target).setFilterType(0);
        }
    }
}
