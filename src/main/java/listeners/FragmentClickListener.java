package listeners;

import android.view.View;

import app.recentapp.ui.RecentAppDurationFragment;

/**
 * Click listener of the recent-app duration sheet. Kind 3: the "today" row applies duration 2.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FragmentClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            ((RecentAppDurationFragment) target).applyDuration(2);
        }
    }
}
