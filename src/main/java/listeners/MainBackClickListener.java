/*
 * Finishes the app lock main screen on every click; kind is stored but never checked, so every
 * kind behaves the same.
 */
package listeners;

import android.view.View;

import ora.lib.applock.ui.activity.AppLockMainActivity;

/** Back of the app lock main screen's title bar. */
public final class MainBackClickListener implements View.OnClickListener {
    public final AppLockMainActivity activity;
    public final int kind;

    public MainBackClickListener(AppLockMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
