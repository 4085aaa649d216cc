package listeners;

import android.view.View;

import app.recentapp.ui.RecentAppDurationFragment;

/**
 * Click listener of the recent-app duration sheet. Kind 1: the "yesterday" row applies duration
 * 3 (the code DurationLabels names "yesterday").
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ((RecentAppDurationFragment) target).applyDuration(3);
        }
    }
}
