package clicklisteners;

import android.content.Intent;
import android.view.View;

import java.util.HashSet;

import app.applock.model.AppIconModel;
import common.utils.DeepLinkRouter;
import ora.lib.applock.ui.activity.InitAppLockActivity;
import ora.lib.applock.ui.activity.InitLockPatternActivity;

/**
 * The set-up screen's lock button: hands the chosen apps to the pattern step (under the key that
 * InitLockPatternActivity reads) and moves on to it.
 */
public final class EnableButtonClickListener implements View.OnClickListener {
    public final InitAppLockActivity activity;
    public final int kind;

    public EnableButtonClickListener(InitAppLockActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        HashSet<AppIconModel> selected = new HashSet<>(activity.adapter.selectedItems);
        DeepLinkRouter.getInstance().put(selected, "init_applock_pattern://selected_apps");
        activity.startActivity(new Intent(activity, InitLockPatternActivity.class));
        activity.finish();
    }
}
