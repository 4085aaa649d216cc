package com.facebook.login;

import androidx.lifecycle.Observer;

import java.util.List;

import app.recent.usage.ChartDataUpdater;
import app.recent.usage.RecentAppsFragment;

/**
 * The app's own observer of the screen-time chart data of a RecentAppsFragment (a): each new list
 * is turned into the bar chart through the presenter's current range.
 */
public final class m_2 implements Observer, app.notify.special.SpecialAccessAdapter.SpecialAccessListener {
    public final Object a;

    public m_2(Object a) {
        this.a = a;
    }

    @Override
    public final void onChanged(Object value) {
        RecentAppsFragment fragment = (RecentAppsFragment) a;
        if (fragment.chart == null) {
            return;
        }
        fragment.runWithPresenter(new ChartDataUpdater(fragment, (List) value));
    }
}
