package contract;

import android.content.Context;

import java.util.List;

import app.applock.model.AppIconModel;

import mvpview.BaseView;

/** The add-app-lock screen as its presenter drives it. */
public interface AddAppLockView extends BaseView {
    /** At least one chosen app was added to the locked apps: the add screen has done its job. */
    default void onAppsAdded() {
        if (getContext() instanceof android.app.Activity) {
            ((android.app.Activity) getContext()).finish();
        }
    }

    Context getContext();

    /** Shows the loaded apps that can be added to the lock. */
    void showApps(List<AppIconModel> apps);
}
