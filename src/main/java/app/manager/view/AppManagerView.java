/*
 * Lets callers read the app manager screen's apps, loading and empty state and filter, and refresh
 * it.
 */
package app.manager.view;

import java.util.List;

import model.AppInfo;

import ora.lib.appmanager.ui.activity.AppManagerActivity;

public interface AppManagerView {

    List<AppInfo> getApps();

    void refresh();

    boolean isLoading();

    boolean isEmpty();

    AppManagerActivity.Filter getFilter();
}
