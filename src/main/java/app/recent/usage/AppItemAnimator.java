package app.recent.usage;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item animator set on the launch list in RecentAppLaunchFragment.
 */
public final class AppItemAnimator extends androidx.recyclerview.widget.p_2 {
    @Override
    public final boolean f(RecyclerView.ViewHolder holder) {
        b(holder);
        return false;
    }
}
