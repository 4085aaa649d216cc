package grant;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;

import ora.lib.videocompress.ui.activity.VideoCompressMainActivity;

/**
 * Grant button of the video compress screen (kind 1, and any other kind): asks for storage access,
 * all-files access from Android 11 on, the two storage permissions before. The answer comes back
 * to the screen with request code 257, which checks again and loads the videos.
 */
public final class GrantClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public GrantClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        VideoCompressMainActivity activity = (VideoCompressMainActivity) target;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            try {
                activity.startActivityForResult(intent, 257);
            } catch (Exception e) {
                activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), 257);
            }
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"}, 257);
        }
    }
}
