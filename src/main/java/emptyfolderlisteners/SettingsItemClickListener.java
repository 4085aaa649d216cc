package emptyfolderlisteners;

import android.content.Intent;
import android.view.View;

import ora.lib.emptyfolder.ui.activity.EmptyFolderMainActivity;
import ora.lib.emptyfolder.ui.activity.EmptyFolderSettingsActivity;

/** The settings button of the empty folder cleaner's title bar: opens its settings screen. */
public final class SettingsItemClickListener implements View.OnClickListener {
    public final EmptyFolderMainActivity activity;

    public SettingsItemClickListener(EmptyFolderMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, EmptyFolderSettingsActivity.class));
    }
}
