/*
 * Removes one threat when the delete-confirmation dialog's button is clicked. It hands the threat
 * to the presenter of the antivirus main screen that hosts the dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import ora.lib.antivirus.model.ThreatData;
import ora.lib.antivirus.ui.activity.AntivirusMainActivity;
import ora.lib.antivirus.ui.presenter.AntivirusMainPresenter;

public final class ThreatActionClickListener implements DialogInterface.OnClickListener {
    public final AntivirusMainActivity.ConfirmDeleteThreatDialogFragment dialogFragment;
    public final ThreatData threat;
    public ThreatActionClickListener(AntivirusMainActivity.ConfirmDeleteThreatDialogFragment dialogFragment, ThreatData threat) { this.dialogFragment = dialogFragment; this.threat = threat; }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AntivirusMainActivity activity;
        // A detached fragment returns null from getActivity(), so the click is then ignored and
        // the threat stays.
        if ((activity = (AntivirusMainActivity) dialogFragment.getActivity()) != null) {
            AntivirusMainPresenter presenter = (AntivirusMainPresenter) activity.presenterHolder.a();
            presenter.removeThreat(this.threat);
        }
    }
}
