/*
 * Given the presenter's ViewContract, subscribes three observers on the RecentAppsFragment's view
 * lifecycle. Scan progress goes to a TotalTimeObserver with the total-time view, loading state to
 * an m_2 built on the fragment, and errors to a ScreenTimeListBinder. It must run while the
 * fragment has a view, because getViewLifecycleOwner throws IllegalStateException otherwise.
 */
package app.recent.usage;

import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.contract.ViewContract;
import app.function.Consumer2;

public final class StatisticsLiveDataObserver implements Consumer2 {
    public final RecentAppsFragment fragment;
    public final TextView totalTimeView;

    public StatisticsLiveDataObserver(RecentAppsFragment fragment, TextView totalTimeView) {
        this.fragment = fragment;
        this.totalTimeView = totalTimeView;
    }

    @Override
    public final void accept(Object param) {
        ViewContract viewContract = (ViewContract) param;
        LiveData liveData = viewContract.observeScanProgress();
        RecentAppsFragment fragment = this.fragment;
        liveData.observe(fragment.getViewLifecycleOwner(), new TotalTimeObserver(fragment, this.totalTimeView));
        viewContract.observeLoading().observe(fragment.getViewLifecycleOwner(), new com.facebook.login.m_2(fragment));
        viewContract.observeError().observe(fragment.getViewLifecycleOwner(), new ScreenTimeListBinder(fragment));
    }
}
