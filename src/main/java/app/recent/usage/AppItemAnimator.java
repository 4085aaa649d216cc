package app.recent.usage;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item animator set on the launch list in RecentAppLaunchFragment: removed rows go at once, without animation.
 */
public final class AppItemAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {
    @Override
    public final boolean animateRemove(RecyclerView.ViewHolder holder) {
        dispatchRemoveFinished(holder);
        return false;
    }
}
