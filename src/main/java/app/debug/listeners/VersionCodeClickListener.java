/*
 * Positive button handler for the update version code dialog, installed by
 * DebugDialogShowListener. If the text is empty or Integer.parseInt rejects it, the edit text
 * shakes. A valid integer is logged, saved as fresh_install_version_code in the "main" prefs, and
 * the activity's items are repopulated; only then is the dialog dismissed.
 */
package app.debug.listeners;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;

import antivirus.security.clean.master.battery.ora.R;

import com.rengwuxian.materialedittext.MaterialEditText;

import logging.LogUtils;

import ora.lib.main.ui.activity.developer.MiscInfoDebugActivity;

public final class VersionCodeClickListener implements android.view.View.OnClickListener {

    public final AlertDialog dialog;
    public final MaterialEditText editText;
    public final MiscInfoDebugActivity.UpdateVersionCodeDialogFragment fragment;

    public VersionCodeClickListener(AlertDialog dialog1, MaterialEditText text, MiscInfoDebugActivity.UpdateVersionCodeDialogFragment fragment1)
    {
        fragment = fragment1;
        dialog = dialog1;
        editText = text;
    }

    @Override
    public final void onClick(View view)
    {
        AlertDialog dialog1 = dialog;
        MaterialEditText materialedittext = editText;
        String text = materialedittext.getText().toString();
        // TextUtils.isEmpty only catches empty text; whitespace-only text passes this check and is
        // rejected by parseInt below instead.
        if(TextUtils.isEmpty(text))
            materialedittext.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.shake));
        else
        {
            // The text is logged before it is validated, so rejected input also appears in the
            // log.
            LogUtils.log("version code: ", text, MiscInfoDebugActivity.logger);
            try
            {
                // parseInt accepts an optional sign, so "-5" is stored. "12a", or a value beyond
                // int range such as 3000000000, throws and triggers the shake.
                int versionCode = Integer.parseInt(text);
                android.content.SharedPreferences sharedpreferences = fragment.getActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
                android.content.SharedPreferences.Editor editor1;
                if(sharedpreferences == null)
                    editor1 = null;
                else
                    editor1 = sharedpreferences.edit();
                if(editor1 != null)
                {
                    editor1.putInt("fresh_install_version_code", versionCode);
                    editor1.apply();
                }
                // The cast assumes the host activity is MiscInfoDebugActivity.
                MiscInfoDebugActivity miscinfodebugactivity = (MiscInfoDebugActivity)fragment.getActivity();
                miscinfodebugactivity.populateItems();
                // Dismiss comes last, so any failure leaves the dialog open for another try.
                dialog1.dismiss();
            }
            catch(NumberFormatException numberformatexception)
            {
                materialedittext.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.shake));
            }
        }
    }
}
