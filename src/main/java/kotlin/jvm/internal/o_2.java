package kotlin.jvm.internal;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A refresh listener (shrunk name) that does nothing: the privacy policy page sets it on a
 * pull-to-refresh layout that stays disabled.
 */
public final class o_2 implements SwipeRefreshLayout.OnRefreshListener {
    @Override
    public void onRefresh() {
    }
}
