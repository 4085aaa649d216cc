package screenshotlisteners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ora.lib.mireria.ui.activity.PrepareScanJunkActivity;

/** "Clean other junk" on the screenshot cleaner: kind 0 opens the junk cleaner and closes this screen. */
public final class CleanOtherJunkClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public CleanOtherJunkClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, PrepareScanJunkActivity.class));
        activity.finish();
    }
}
