/*
 * Button handler for the launch interval picker on the dynamic home features developer screen. On
 * click it reads the NumberPicker value and writes both an enabled flag and that value into the
 * "main" SharedPreferences file, using two separate editors. It then asks the owning activity to
 * refresh its list so that the new settings are picked up.
 */
package app.debug.listeners;

import android.content.Context;
import android.widget.NumberPicker;

import ora.lib.main.ui.activity.developer.DynamicHomeFeaturesDeveloperActivity;

public final class HomeReplaceIntervalEnabler implements android.content.DialogInterface.OnClickListener {

    public final DynamicHomeFeaturesDeveloperActivity.LaunchIntervalDialogFragment fragment;
    public final NumberPicker picker;

    public HomeReplaceIntervalEnabler(DynamicHomeFeaturesDeveloperActivity.LaunchIntervalDialogFragment launchIntervalFragment, NumberPicker numberpicker)
    {
        fragment = launchIntervalFragment;
        picker = numberpicker;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i)
    {
        // The value is read first, so it reflects the picker at the moment of the click.
        int value = picker.getValue();
        android.content.SharedPreferences sharedpreferences = fragment.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = null;
        android.content.SharedPreferences.Editor editor1;
        if(sharedpreferences == null)
            editor1 = null;
        else
            editor1 = sharedpreferences.edit();
        // A null editor only skips this write; apply updates the in-memory prefs at once and saves
        // to disk later, so refreshList below already sees both values.
        if(editor1 != null)
        {
            editor1.putBoolean("home_feature_debug_replace_interval_enabled", true);
            editor1.apply();
        }
        android.content.SharedPreferences sharedpreferences1 = fragment.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
        if(sharedpreferences1 != null)
            editor = sharedpreferences1.edit();
        if(editor != null)
        {
            // The picker value is stored as it is; its range is whatever the picker was set up
            // with.
            editor.putInt("home_feature_debug_replace_interval", value);
            editor.apply();
        }
        // The refresh is skipped when the fragment no longer has an activity.
        DynamicHomeFeaturesDeveloperActivity dynamichomefeaturesdeveloperactivity = (DynamicHomeFeaturesDeveloperActivity)fragment.getActivity();
        if(dynamichomefeaturesdeveloperactivity != null)
        {
            int defaultValue = DynamicHomeFeaturesDeveloperActivity.DEFAULT_VALUE;
            dynamichomefeaturesdeveloperactivity.refreshList();
        }
    }
}
