package banner;

import android.view.View;

import ad.appopen.AdManager;
import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;
import ora.lib.appdiary.ui.activity.AppDiaryActivity;

/** The exact-alarm banner of the app diary: opens the system page that grants exact alarms. */
public final class ExactAlarmBannerClickListener implements View.OnClickListener {
    public final AppDiaryActivity activity;

    public ExactAlarmBannerClickListener(AppDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PermissionRequestAutoCloseActivity.launch(activity, "exact_alarm", 0);
        AdManager.getInstance().getClass();
        AdManager.resetStartTime();
    }
}
