/*
 * Forwards a title bar button click on the disguise lock screen to the presenter's
 * onTitleActionClicked, so the handling lives in the presenter.
 */
package app.lock.listeners;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.applock.ui.activity.DisguiseLockActivity;

public final class DisguiseLockTitleActionListener implements TitleBar.OnButtonClickListener {
    public final DisguiseLockActivity activity;

    @Override
    public final void onButtonClick(View view) {
        this.activity.presenterHolder.getPresenter().onTitleActionClicked();
    }

    public DisguiseLockTitleActionListener(DisguiseLockActivity disguiseLockActivity) {
        this.activity = disguiseLockActivity;
    }
}
