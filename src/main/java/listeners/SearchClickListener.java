package listeners;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.applock.ui.activity.AddAppLockActivity;

/** The add-app-lock title bar's search button: turns the title bar into its search field. */
public final class SearchClickListener implements View.OnClickListener {
    public final AddAppLockActivity activity;

    public SearchClickListener(AddAppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.titleBar != null) {
            activity.titleBar.switchTitleMode(TitleBar.TitleMode.Search);
        }
    }
}
