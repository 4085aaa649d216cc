package contract;

import android.content.Context;

import mvpview.BaseView;

/** The add-app-lock screen as its presenter drives it. */
public interface AddAppLockView extends BaseView {
    /** At least one chosen app was added to the locked apps. */
    void onAppsAdded();

    Context getContext();
}
