package settings;

import android.content.Intent;
import android.view.View;

import ora.lib.antivirus.ui.activity.AntivirusMainActivity;
import ora.lib.antivirus.ui.activity.AntivirusSettingsActivity;

/** Settings button of the antivirus main screen's title bar: opens the antivirus settings. */
public final class SettingsClickListener implements View.OnClickListener {
    public final AntivirusMainActivity activity;

    public SettingsClickListener(AntivirusMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, AntivirusSettingsActivity.class));
    }
}
