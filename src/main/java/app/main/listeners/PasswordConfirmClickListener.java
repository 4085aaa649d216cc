/*
 * Confirms the developer password dialog. The typed text is hashed with HashUtils.hashString and
 * compared with a fixed string. On a match it sets developer_door_opened in the main preferences,
 * opens the developer activity, dismisses the dialog and finishes the about activity. Otherwise it
 * only shakes the input, leaving the dialog open for another try.
 */
package app.main.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;

import antivirus.security.clean.master.battery.ora.R;

import app.security.lock.HashUtils;

import com.rengwuxian.materialedittext.MaterialEditText;

import ora.lib.main.ui.activity.AboutActivity;
import ora.lib.main.ui.activity.developer.DeveloperActivity;

public final class PasswordConfirmClickListener implements View.OnClickListener
{
    public final AboutActivity.OpenDoorDialogFragment fragment;
    public final MaterialEditText passwordInput;
    public final AlertDialog dialog;
    
    public PasswordConfirmClickListener(final AlertDialog dialog, final MaterialEditText passwordInput, final AboutActivity.OpenDoorDialogFragment fragment) {
        this.fragment = fragment;
        this.passwordInput = passwordInput;
        this.dialog = dialog;
    }
    
    // Compares the hash of the typed password; shakes the input on mismatch.
    @Override
    public final void onClick(final View view) {
        final AboutActivity.OpenDoorDialogFragment fragment = this.fragment;
        final String hashString = this.passwordInput.getText().toString();
        // The emptiness check comes first, so an empty entry is never hashed and counts as wrong.
        if (!TextUtils.isEmpty(hashString) && HashUtils.hashString(hashString).equals("D2145DBF69B4138D5909B1339BE6DEB3CB984DD881E5730A9597D6668436216208411595")) {
            // The about screen's long-click handler reads this flag and skips the dialog from then
            // on. Missing preferences skip the write but still open the developer screen.
            final SharedPreferences sharedPreferences = fragment.getActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit;
            if (sharedPreferences == null) {
                edit = null;
            }
            else {
                edit = sharedPreferences.edit();
            }
            if (edit != null) {
                edit.putBoolean("developer_door_opened", true);
                edit.apply();
            }
            // The developer activity is started before the dialog is dismissed and the hosting
            // activity is finished.
            fragment.startActivity(new Intent(fragment.getActivity(), DeveloperActivity.class));
            this.dialog.dismiss();
            fragment.getActivity().finish();
            // Returning here keeps a correct entry from also playing the shake animation.
            return;
        }
        this.passwordInput.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.shake));
    }
}
