package listeners;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.applock.ui.activity.AddAppLockActivity;

/** The add-app-lock title bar's left (back) button in search mode: leaves the search. */
public final class LeftClickListener implements View.OnClickListener {
    public final AddAppLockActivity activity;

    public LeftClickListener(AddAppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.titleBar != null) {
            activity.titleBar.switchTitleMode(TitleBar.TitleMode.View);
        }
    }
}
