/*
 * Forwards each change of the title bar's search text to the app manager's filter, logging it at
 * debug level first.
 */
package x30;

import com.welvelix.common.ui.view.TitleBar;

import logging.LogUtils;

import ora.lib.appmanager.ui.activity.AppManagerActivity;

public final class SearchTextListener implements TitleBar.OnSearchListener {
    public final AppManagerActivity activity;

    public SearchTextListener(AppManagerActivity appManagerActivity) {
        this.activity = appManagerActivity;
    }

    @Override // com.welvelix.common.ui.view.TitleBar.OnSearchListener
    public final void onSearchTextChanged(String text) {
        LogUtils.logDebug("onSearchTextChanged: ", text, AppManagerActivity.LOG);
        // filterApps runs on every change, an empty string included, so the list is refiltered as
        // the user types.
        AppManagerActivity.filterApps(this.activity, text);
    }
}
