package app.main.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A refresh listener (shrunk name o_2) that does nothing: the privacy policy page sets it on a
 * pull-to-refresh layout that stays disabled.
 */
public final class PrivacyPolicyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    @Override
    public void onRefresh() {
    }
}
