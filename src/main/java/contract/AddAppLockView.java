package contract;

import android.content.Context;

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
}
