package searchui;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.appmanager.ui.activity.AppManagerActivity;

/** The app manager's search button: switches the title bar to its search box. */
public final class SearchButtonClickListener implements View.OnClickListener {
    public final AppManagerActivity activity;

    public SearchButtonClickListener(AppManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.titleBar.switchTitleMode(TitleBar.TitleMode.Search);
    }
}
