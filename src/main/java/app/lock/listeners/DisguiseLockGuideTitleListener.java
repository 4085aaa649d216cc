/*
 * Opens the disguise lock guide from a title bar button on the disguise lock screen; the disguise
 * screen is not finished and stays underneath.
 */
package app.lock.listeners;

import android.content.Intent;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.applock.ui.activity.DisguiseLockActivity;
import ora.lib.applock.ui.activity.DisguiseLockGuideActivity;

public final class DisguiseLockGuideTitleListener implements TitleBar.OnButtonClickListener {
    public final DisguiseLockActivity activity;

    @Override
    public final void onButtonClick(View view) {
        this.activity.startActivity(new Intent(this.activity, DisguiseLockGuideActivity.class));
    }

    public DisguiseLockGuideTitleListener(DisguiseLockActivity disguiseLockActivity) {
        this.activity = disguiseLockActivity;
    }
}
