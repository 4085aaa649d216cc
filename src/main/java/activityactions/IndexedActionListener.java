package activityactions;

import android.view.View;

import ora.lib.appmanager.ui.activity.AppManagerActivity;

/**
 * Click listener of the app manager screen, chosen by index. Index 3 is the title bar's back
 * button: it ends the screen the way a back press does (finish, with its interstitial).
 */
public final class IndexedActionListener implements View.OnClickListener {
    public final Object target;
    public final int index;

    public IndexedActionListener(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 3) {
            ((AppManagerActivity) target).finish();
        }
    }
}
