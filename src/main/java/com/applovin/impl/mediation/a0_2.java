package com.applovin.impl.mediation;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import ora.lib.recentapp.ui.presenter.RecentAppMainPresenter;
import recentappbusiness.UsageHelper;
import recentappmodel.RecentAppItem;

/**
 * The app's own background job, picked by kind. Kind 2: loads the launch counts of the recent-app
 * presenter (b) over the time range (c, a Pair of start and end) into its recentAppList.
 */
public final class a0_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public a0_2(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void run() {
        RecentAppMainPresenter presenter = (RecentAppMainPresenter) b;
        Pair<Long, Long> range = (Pair<Long, Long>) c;
        UsageHelper helper = presenter.usageHelper;
        ArrayList<RecentAppItem> items = new ArrayList<>();
        if (helper != null) {
            items.addAll(helper.queryLaunches(range.first, range.second));
        }
        presenter.recentAppList.postValue((List<RecentAppItem>) items);
    }
}
