/*
 * Handles a click in the ignore-list confirmation dialog by asking the presenter of the hosting
 * AntivirusAppsActivity to add that activity's packageName to the ignore list.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import ora.lib.antivirus.ui.activity.AntivirusAppsActivity;

public final class AddToIgnoreConfirmListener implements DialogInterface.OnClickListener {

    public final AntivirusAppsActivity.IgnoreListConfirmDialogFragment fragment;

    public AddToIgnoreConfirmListener(AntivirusAppsActivity.IgnoreListConfirmDialogFragment ignoreListConfirmDialogFragment) {
        this.fragment = ignoreListConfirmDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AntivirusAppsActivity antivirusAppsActivity = (AntivirusAppsActivity) this.fragment.getActivity();
        // getActivity() returns null once the fragment is detached, so a late click is ignored.
        if (antivirusAppsActivity != null) {
            antivirusAppsActivity.presenterDelegate.getPresenter().addToIgnoreList(antivirusAppsActivity.packageName);
        }
    }
}
