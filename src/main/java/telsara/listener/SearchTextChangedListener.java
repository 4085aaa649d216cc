/*
 * Reacts to search text changes in the settings title bar: it logs the query, stores it as the
 * activity's current keyword and filters the app list adapter with it.
 */
package telsara.listener;

import com.welvelix.common.ui.view.TitleBar;

import logging.LogUtils;

import ora.lib.telsara.ui.activity.TelsaRaSettingsActivity;

public final class SearchTextChangedListener implements TitleBar.g_2 {

    public final TelsaRaSettingsActivity activity;

    public SearchTextChangedListener(TelsaRaSettingsActivity telsaRaSettingsActivity) {
        this.activity = telsaRaSettingsActivity;
    }

    @Override
    public final void a(String query) {
        LogUtils.log("onSearchTextChanged: ", query, TelsaRaSettingsActivity.LOG);
        final TelsaRaSettingsActivity activity = this.activity;
        // The keyword and the adapter filter take the same query on every change, so they stay in
        // step.
        activity.searchKeyword = query;
        activity.adapter.appFilter.filter(query);
    }
}
