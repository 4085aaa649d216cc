/*
 * Builds a confirm dialog with the disable-antivirus message. The continue button runs a listener
 * that does nothing, and the disable button hands the choice to a ConfirmDialogClickListener
 * created with this dialog fragment and the value 1.
 */
package app.dialog2;

import android.app.Dialog;
import android.os.Bundle;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.dialog.c_2;

import elvifen.ui.callback.ConfirmDialogClickListener;

import ora.lib.antivirus.ui.activity.RealtimeVirusDetectedActivity;

public class DisableAntivirusDialog extends c_2.c_3<RealtimeVirusDetectedActivity> {
   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      c_2.a_2 builder = new c_2.a_2(this.getActivity());
      builder.setTitle(R.string.confirm);
      builder.setMessage(R.string.dialog_content_confirm_disable_antivirus);
      builder.setPositiveButton(R.string.th_continue, new NoOpClickListener(), true);
      builder.setNegativeButton(R.string.disable, new ConfirmDialogClickListener(this, 1));
      return builder.create();
   }
}
