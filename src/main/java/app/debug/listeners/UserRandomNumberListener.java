/*
 * Dialog button handler that saves a developer-chosen user random number and then ends its own
 * process. It writes the picker value to user_random_number in the "main" prefs with apply. It
 * then commits a second, empty editor on the same file and finally kills the current process.
 */
package app.debug.listeners;

import android.content.Context;
import android.widget.NumberPicker;

import ora.lib.main.ui.activity.developer.DeveloperActivity;

public final class UserRandomNumberListener implements android.content.DialogInterface.OnClickListener {

    public final DeveloperActivity.UserRandomNumberDialogFragment fragment;
    public final NumberPicker picker;

    public UserRandomNumberListener(DeveloperActivity.UserRandomNumberDialogFragment userRandomNumberFragment, NumberPicker numberpicker)
    {
        fragment = userRandomNumberFragment;
        picker = numberpicker;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i)
    {
        // The picker value is read before anything is written, so it is the value shown at the
        // moment of the click.
        int value = picker.getValue();
        android.content.SharedPreferences sharedpreferences = fragment.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = null;
        android.content.SharedPreferences.Editor editor1;
        if(sharedpreferences == null)
            editor1 = null;
        else
            editor1 = sharedpreferences.edit();
        if(editor1 != null)
        {
            editor1.putInt("user_random_number", value);
            editor1.apply();
        }
        // commit writes synchronously, so the value applied above is on disk before the process is
        // killed; apply alone could still be pending at that point.
        android.content.SharedPreferences sharedpreferences1 = fragment.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
        if(sharedpreferences1 != null)
            editor = sharedpreferences1.edit();
        if(editor != null)
            editor.commit();
        // killProcess ends this process immediately, so no code after it runs.
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);
    }
}
