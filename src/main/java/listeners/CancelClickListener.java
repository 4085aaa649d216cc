package listeners;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.applock.ui.activity.AddAppLockActivity;

/**
 * Close button of the search box in the "add app lock" title bar (kind 0, and any other kind):
 * leaves search mode, which clears the search and the list filter.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CancelClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((AddAppLockActivity) target).titleBar.setTitleMode(TitleBar.TitleMode.View);
    }
}
