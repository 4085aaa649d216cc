/*
 * Handles a choice from the time interval preset list on the dynamic home features developer
 * screen. The tapped index selects one of four long constants, which is written to
 * home_feature_debug_replace_time_interval in the "main" prefs. Afterwards the matching enabled
 * flag is set to true and the activity's list is refreshed. Indices 0, 1 and 2 each map to their
 * own constant, and every other index falls to the default branch.
 */
package app.debug.listeners;

import android.content.Context;
import androidx.fragment.app.Fragment;

import ora.lib.main.ui.activity.developer.DynamicHomeFeaturesDeveloperActivity;

public final class HomeReplaceIntervalPresetListener implements android.content.DialogInterface.OnClickListener {

    public final DynamicHomeFeaturesDeveloperActivity.TimeIntervalDialogFragment fragment;

    public HomeReplaceIntervalPresetListener(DynamicHomeFeaturesDeveloperActivity.TimeIntervalDialogFragment timeIntervalFragment)
    {
        fragment = timeIntervalFragment;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i)
    {
        Fragment dialogFragment = fragment;
        // i is the position of the tapped item. For example, position 1 stores 300000L, and any
        // index above 2, such as 3, stores 86400000L.
        switch (i) {
            case 0: // '\0'
                // Each branch opens the "main" prefs through the fragment's activity, so the
                // fragment must still be attached; a null editor only skips the write.
                android.content.SharedPreferences sharedpreferences3 = dialogFragment.getActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
                android.content.SharedPreferences.Editor editor4;
                if(sharedpreferences3 == null)
                    editor4 = null;
                else
                    editor4 = sharedpreferences3.edit();
                if(editor4 != null)
                {
                    // Position 0 stores the smallest of the four constants.
                    editor4.putLong("home_feature_debug_replace_time_interval", 60000L);
                    editor4.apply();
                }
                break;

            case 1: // '\001'
                android.content.SharedPreferences sharedpreferences2 = dialogFragment.getActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
                android.content.SharedPreferences.Editor editor;
                if(sharedpreferences2 == null)
                    editor = null;
                else
                    editor = sharedpreferences2.edit();
                if(editor != null)
                {
                    editor.putLong("home_feature_debug_replace_time_interval", 300000L);
                    editor.apply();
                }
                break;

            case 2: // '\002'
                android.content.SharedPreferences sharedpreferences1 = dialogFragment.getActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
                android.content.SharedPreferences.Editor editor1;
                if(sharedpreferences1 == null)
                    editor1 = null;
                else
                    editor1 = sharedpreferences1.edit();
                if(editor1 != null)
                {
                    editor1.putLong("home_feature_debug_replace_time_interval", 3600000L);
                    editor1.apply();
                }
                break;

            // The default covers every index other than 0, 1 and 2, so an unexpected index still
            // writes a value instead of leaving the key unchanged.
            default:
                android.content.SharedPreferences sharedpreferences = dialogFragment.getActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
                android.content.SharedPreferences.Editor editor5;
                if(sharedpreferences == null)
                    editor5 = null;
                else
                    editor5 = sharedpreferences.edit();
                if(editor5 != null)
                {
                    editor5.putLong("home_feature_debug_replace_time_interval", 86400000L);
                    editor5.apply();
                }
                break;
        }
        // The enabled flag is set after the interval value, and only when the activity is present.
        // Both writes use apply, so refreshList runs with both values already in memory.
        DynamicHomeFeaturesDeveloperActivity dynamichomefeaturesdeveloperactivity = ((DynamicHomeFeaturesDeveloperActivity)dialogFragment.getActivity());
        android.content.SharedPreferences.Editor editor6 = null;
        if(dynamichomefeaturesdeveloperactivity != null)
        {
            // This uses the activity's prefs handle rather than the fragment's. Both name the same
            // "main" file, so within the process they share one SharedPreferences instance.
            android.content.SharedPreferences sharedpreferences4 = dynamichomefeaturesdeveloperactivity.getSharedPreferences("main", Context.MODE_PRIVATE);
            if(sharedpreferences4 == null)
                editor6 = null;
            else
                editor6 = sharedpreferences4.edit();
            if(editor6 != null)
            {
                editor6.putBoolean("home_feature_debug_replace_time_interval_enabled", true);
                editor6.apply();
            }
            // The refresh runs only inside the null check, so a detached fragment saves the preset
            // without a refresh.
            dynamichomefeaturesdeveloperactivity.refreshList();
        }
    }
}
