/*
 * Receives the launch list from the presenter, copies it into the fragment's appItems, shows the
 * total, foreground and background launch sums, and reapplies the current tab so the list is
 * redrawn. Example: A (3 foreground, 0 background) and B (1, 5) show 9, 4 and 5.
 */
package app.recent.usage;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.recent.model.AppLaunchInfo;

import java.util.ArrayList;
import java.util.List;

public final class StatisticsObserver implements Observer {
    public final RecentAppLaunchFragment fragment;
    public final TextView totalView;
    public final TextView foregroundView;
    public final TextView backgroundView;

    public StatisticsObserver(RecentAppLaunchFragment fragment, TextView totalView, TextView foregroundView, TextView backgroundView) {
        this.fragment = fragment;
        this.totalView = totalView;
        this.foregroundView = foregroundView;
        this.backgroundView = backgroundView;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        RecentAppLaunchFragment fragment = this.fragment;
        ArrayList appItems = fragment.appItems;
        // Cleared and refilled in place because appItems is final, so the fragment keeps the same
        // list object.
        appItems.clear();
        appItems.addAll(list);
        int foreground = 0;
        int background = 0;
        for (Object item : appItems) {
            foreground += ((AppLaunchInfo) item).foregroundCount;
            background += ((AppLaunchInfo) item).backgroundCount;
        }
        this.totalView.setText(String.valueOf(foreground + background));
        this.foregroundView.setText(String.valueOf(foreground));
        this.backgroundView.setText(String.valueOf(background));
        fragment.setFilterType(fragment.filterType);
    }
}
