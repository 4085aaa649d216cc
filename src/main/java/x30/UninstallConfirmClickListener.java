/*
 * Confirm handler for the uninstall dialog that passes every package selected in the app manager
 * to the presenter for removal, logging how many there are first.
 */
package x30;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import java.util.HashSet;

import ora.lib.appmanager.ui.activity.AppManagerActivity;
import ora.lib.appmanager.ui.activity.AppManagerActivity.UninstallConfirmDialogFragment;

import app.core.ThLogger;

public final class UninstallConfirmClickListener implements DialogInterface.OnClickListener {
    public final UninstallConfirmDialogFragment fragment;

    public UninstallConfirmClickListener(UninstallConfirmDialogFragment uninstallConfirmDialogFragment) {
        this.fragment = uninstallConfirmDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        FragmentActivity activity = this.fragment.getActivity();
        // A detached dialog or any other host activity fails this check, so the click does
        // nothing.
        if (activity instanceof AppManagerActivity) {
            AppManagerActivity appManagerActivity = (AppManagerActivity) activity;
            HashSet hashSet = appManagerActivity.selectedPackages;
            ThLogger thLogger = AppManagerActivity.LOG;
            StringBuilder message = new StringBuilder("uninstall selectedPackages: ");
            // A null selection is logged as 0; for example, three selected packages log a count of
            // 3.
            message.append(hashSet != null ? hashSet.size() : 0);
            thLogger.warn(message.toString(), null);
            // With a null set no uninstall is requested; an empty set is still passed on.
            if (hashSet != null) {
                appManagerActivity.presenterHolder.getPresenter().uninstallPackages(hashSet);
            }
        }
    }
}
