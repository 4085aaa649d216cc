package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.welvelix.common.ui.thinklist.ThinkToggleItem;

import ora.lib.emptyfolder.ui.activity.EmptyFolderSettingsActivity;

/**
 * The app's own listener (a shrinker put it in this package; it is not BidMachine code): the
 * "scan folders created in Android" switch of the empty folder cleaner's settings. Turning it on
 * stores the choice and, from Android 11 on (where Android/data needs a folder grant), asks for
 * the grant; turning it off stores the choice.
 */
public final class p_2 implements ThinkToggleItem.ToggleButtonClickListener {
    public final EmptyFolderSettingsActivity activity;

    public p_2(EmptyFolderSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggleButtonClicked(int id, boolean isOn) {
        SharedPreferences preferences = activity.getSharedPreferences("empty_folder", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
        if (editor != null) {
            editor.putBoolean("need_to_scan_android_folder_v2", isOn);
            editor.apply();
        }
        if (isOn && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            new EmptyFolderSettingsActivity.GrantPermissionDialogFragment().showSafely(activity, "GrantPermissionDialogFragment");
        }
    }
}
