package emptyfolderlisteners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ora.lib.emptyfolder.ui.activity.EmptyFolderSettingsActivity;

/** Settings button of the empty folder cleaner's title bar: opens its settings screen. */
public final class SettingsItemClickListener implements View.OnClickListener {
    public final Activity activity;

    public SettingsItemClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, EmptyFolderSettingsActivity.class));
    }
}
