/*
 * Handles the install time choice in a dialog on the developer screen. Item 0 writes a fixed
 * timestamp to install_time in the "main" prefs, item 1 writes the current
 * System.currentTimeMillis, and any other index returns without changes. After each write, the
 * DeveloperActivity's initInfoList is called again so it runs against the new stored time.
 */
package app.debug.listeners;

import android.content.Context;
import androidx.fragment.app.Fragment;

import ora.lib.main.ui.activity.developer.DeveloperActivity;

public final class InstallTimeResetListener implements android.content.DialogInterface.OnClickListener {

    public final DeveloperActivity.ChangeInstallTimeDialogFragment fragment;

    public InstallTimeResetListener(DeveloperActivity.ChangeInstallTimeDialogFragment changeInstallTimeFragment) {
        fragment = changeInstallTimeFragment;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        Fragment dialogFragment = fragment;
        // default is listed first, but Java matches cases by value, so only indices other than 0
        // and 1 reach it.
        switch (i) {
            default:
                return;
            case 0: // '\0'
                // 946684800000L is 2000-01-01 00:00:00 UTC
                android.content.SharedPreferences sharedPreferences = dialogFragment.getActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
                android.content.SharedPreferences.Editor editor1;
                if (sharedPreferences == null)
                    editor1 = null;
                else
                    editor1 = sharedPreferences.edit();
                // A null editor skips the write but still lets the list be re-initialized below.
                if (editor1 != null)
                {
                    editor1.putLong("install_time", 946684800000L);
                    editor1.apply();
                }
                // initInfoList runs after apply, so the in-memory prefs already hold the new time
                // when it reads them.
                if (dialogFragment.getActivity() != null)
                {
                    DeveloperActivity developeractivity = (DeveloperActivity)dialogFragment.getActivity();
                    int defaultValue = DeveloperActivity.DEFAULT_VALUE;
                    developeractivity.initInfoList();
                }
                return;

            case 1: // '\001'
                android.content.Context context = dialogFragment.getActivity();
                // Wall-clock milliseconds since the epoch are stored unchanged, so choosing item 1
                // moves install_time to the moment of the tap.
                long now = java.lang.System.currentTimeMillis();
                android.content.SharedPreferences sharedPreferences1 = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                android.content.SharedPreferences.Editor editor2;
                if (sharedPreferences1 == null)
                    editor2 = null;
                else
                    editor2 = sharedPreferences1.edit();
                if (editor2 != null)
                {
                    editor2.putLong("install_time", now);
                    editor2.apply();
                }
                // Same refresh as in item 0, guarded by the activity check and run after the
                // write.
                if (dialogFragment.getActivity() != null)
                {
                    DeveloperActivity developeractivity1 = (DeveloperActivity)dialogFragment.getActivity();
                    int defaultValue = DeveloperActivity.DEFAULT_VALUE;
                    developeractivity1.initInfoList();
                }
                return;
        }
    }
}
