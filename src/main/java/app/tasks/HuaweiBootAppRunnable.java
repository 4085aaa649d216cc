package app.tasks;

import android.app.Activity;
import android.content.ContentValues;

import java.util.List;

import app.browser.DesktopModeManager;
import com.welvelix.common.permissionguide.activity.CommonAnimGuideEnableDialogActivity;
import videocompress.ui.view.VideoCompressingView;

/**
 * A small deferred step, chosen by kind:
 * <ul>
 * <li>1: after the Huawei boot app manager was opened (target: the activity that opened it), shows
 * the guide that tells the user to find this app there and enable it;</li>
 * <li>2: shows the loaded videos (target: a {@link VideoCompressingView}, arg: the video list);</li>
 * <li>3 and any other kind: stores a host as "not desktop mode" (target: the
 * {@link DesktopModeManager}, arg: the host name).</li>
 * </ul>
 */
public final class HuaweiBootAppRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public HuaweiBootAppRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                Activity activity = (Activity) arg;
                if (activity.isFinishing()) {
                    return;
                }
                String appName = activity.getString(antivirus.security.clean.master.battery.ora.R.string.app_name);
                CommonAnimGuideEnableDialogActivity.launch(activity,
                        activity.getString(antivirus.security.clean.master.battery.ora.R.string.dialog_msg_find_and_enable, appName),
                        appName, false);
                return;
            }
            case 2:
                ((VideoCompressingView) target).showVideos((List) arg);
                return;
            default: {
                DesktopModeManager manager = (DesktopModeManager) target;
                ContentValues values = new ContentValues();
                values.put("host", (String) arg);
                manager.nonDesktopModeStore.openHelper.getWritableDatabase().insert("non_desktop_mode", null, values);
            }
        }
    }
}
