/*
 * Handles the launch count dialog on the misc info debug screen. Item 0 resets launch_times in the
 * "main" prefs to zero. Item 1 reads the current count through CleanRecorder.getLaunchTimes and
 * stores it plus one. Other indices do nothing, and after either write the activity's
 * populateItems is called.
 */
package app.debug.listeners;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.core.ThLogger;

import ora.lib.main.ui.activity.developer.MiscInfoDebugActivity;

import cleaner.CleanRecorder;

public final class LaunchTimesResetListener implements android.content.DialogInterface.OnClickListener {
    public final MiscInfoDebugActivity.LaunchCountDialogFragment fragment;

    public LaunchTimesResetListener(MiscInfoDebugActivity.LaunchCountDialogFragment launchcountdialogfragment)
    {
        fragment = launchcountdialogfragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Fragment frag=fragment;
        // which is the tapped item's position; default is listed first but only catches indices
        // other than 0 and 1.
        switch (which)
        {
            default:
                return;

            case 0: // '\0'
                // getActivity is dereferenced directly, so the fragment must still be attached; a
                // null editor only skips the write.
                android.content.SharedPreferences sharedPreferences = frag.getActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
                android.content.SharedPreferences.Editor editor1;
                if(sharedPreferences == null)
                    editor1 = null;
                else
                    editor1 = sharedPreferences.edit();
                if(editor1 != null)
                {
                    editor1.putInt("launch_times", 0);
                    editor1.apply();
                }
                // The cast assumes the host is MiscInfoDebugActivity. populateItems runs after
                // apply, so the zero is already in memory.
                MiscInfoDebugActivity miscinfodebugactivity = (MiscInfoDebugActivity)frag.getActivity();

                ThLogger logger = MiscInfoDebugActivity.logger;
                miscinfodebugactivity.populateItems();
                return;

            case 1: // '\001'
                // Adds one to the current count, so a count of 4 is written back under
                // launch_times as 5.
                int launchTimes = CleanRecorder.getLaunchTimes(frag.getActivity()) + 1;
                android.content.SharedPreferences sharedPreferences2 = frag.getActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
                android.content.SharedPreferences.Editor editor3;
                if(sharedPreferences2 == null)
                    editor3 = null;
                else
                    editor3 = sharedPreferences2.edit();
                if(editor3 != null)
                {
                    editor3.putInt("launch_times", launchTimes);
                    editor3.apply();
                }
                // Same refresh as item 0, run after the incremented value is applied.
                MiscInfoDebugActivity miscinfodebugactivity1 = (MiscInfoDebugActivity)frag.getActivity();

                ThLogger logger1 = MiscInfoDebugActivity.logger;
                miscinfodebugactivity1.populateItems();
                return;
        }
    }
}
