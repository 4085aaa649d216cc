package listeners;

import android.view.View;

import app.recentapp.ui.RecentAppDurationFragment;

/**
 * Click listener of the recent-app duration sheet. Kind 2: the "last 7 days" row applies duration 4.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            ((RecentAppDurationFragment) target).applyDuration(4);
        }
    }
}
