/*
 * Handles the app diary's settings button by starting the settings activity from the diary
 * activity.
 */
package settings;

import android.content.Intent;
import android.view.View;

import ora.lib.appdiary.ui.activity.AppDiaryActivity;
import ora.lib.appdiary.ui.activity.AppDiarySettingsActivity;

/** Settings button of the app diary: opens its settings. */
public final class OpenSettingsListener implements View.OnClickListener {
    public final AppDiaryActivity activity;

    public OpenSettingsListener(AppDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // An explicit Intent names the settings activity class directly.
        activity.startActivity(new Intent(activity, AppDiarySettingsActivity.class));
    }
}
