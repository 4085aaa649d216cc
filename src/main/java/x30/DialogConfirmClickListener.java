/*
 * Confirm handler shared by two dialogs, with actionType choosing the action. Type 0 backs up
 * every package selected in the app manager. It uses all-files access on Android 11 and later and
 * runtime storage permissions before that, starting the backup now or after a grant. Any other
 * type clears all browser cookies from the web browser settings screen and shows a toast.
 */
package x30;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Environment;
import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import antivirus.security.clean.master.battery.ora.R;

import ad.appopen.AdManager;
import co.StoragePermissions;
import app.browser.callback.TypedTaskRunnable;
import fb0.CookieCleaner;
import fb0.CookieRemoveCallback;
import mvp.PresenterHolder;
import rl.BackupPermissionCallback;
import app.core.BackgroundExecutor;
import app.core.ThLogger;
import ora.lib.appmanager.ui.presenter.AppManagerPresenter;

import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;
import com.welvelix.common.ui.dialog.ThinkDialog;

import java.util.HashSet;

import ora.lib.appmanager.ui.activity.AppManagerActivity;
import ora.lib.appmanager.ui.activity.AppManagerActivity.BackupConfirmDialogFragment;
import ora.lib.appmanager.ui.activity.AppManagerActivity.UninstallRequest;
import ora.lib.oblebex.ui.activity.WebBrowserSettingsActivity;
import ora.lib.oblebex.ui.activity.WebBrowserSettingsActivity.ClearCookiesDialog;

public final class DialogConfirmClickListener implements DialogInterface.OnClickListener {
    /**
     * Only 0 selects the backup branch; every other value, negative ones included, falls to the
     * cookie branch.
     */
    public final int actionType;
    /**
     * The cast in onClick depends on actionType. 0 needs a BackupConfirmDialogFragment, and any
     * other value needs a ClearCookiesDialog. A mismatch throws ClassCastException.
     */
    public final com.welvelix.common.ui.dialog.c_2.c_3 fragment;

    public DialogConfirmClickListener(com.welvelix.common.ui.dialog.c_2.c_3 fragmentBase, int actionType) {
        this.actionType = actionType;
        this.fragment = fragmentBase;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        boolean isExternalStorageManager;
        int actionType = this.actionType;
        com.welvelix.common.ui.dialog.c_2.c_3 fragmentBase = this.fragment;
        switch (actionType) {
            case 0: {
                FragmentActivity activity = ((BackupConfirmDialogFragment) fragmentBase).getActivity();
                // A detached dialog returns a null activity, which fails this check, so the click
                // then does nothing.
                if (activity instanceof AppManagerActivity) {
                    AppManagerActivity appManagerActivity = (AppManagerActivity) activity;
                    ThLogger thLogger = AppManagerActivity.LOG;
                    PresenterHolder<appmanagercontract.BackupPresenter> presenterHolder = appManagerActivity.presenterHolder;
                    HashSet hashSet = appManagerActivity.selectedPackages;
                    // The whole selected set is stored as the pending request with no single
                    // package, before any permission check.
                    appManagerActivity.pendingUninstallRequest = new UninstallRequest(null, hashSet);
                    ThLogger thLogger2 = AppManagerActivity.LOG;
                    StringBuilder append = new StringBuilder("backup selectedPackages: ");
                    // A null set is logged as 0 and then skipped, so nothing is backed up and no
                    // permission is requested.
                    append.append(hashSet != null ? hashSet.size() : 0);
                    thLogger2.warn(append.toString(), null);
                    if (hashSet != null) {
                        // Android 11+ needs all-files access; older versions use runtime storage permissions
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            isExternalStorageManager = Environment.isExternalStorageManager();
                            if (isExternalStorageManager) {
                                presenterHolder.getPresenter().backupPackages(hashSet);
                                return;
                            } else {
                                ThLogger storageLog = StoragePermissions.LOG;
                                // Without all-files access the user is sent to the permission
                                // guide with request code 1647; the backup is not started in this
                                // branch.
                                PermissionRequestAutoCloseActivity.start(appManagerActivity, "manage_all_file", 1647);
                                AdManager.getInstance().getClass();
                                AdManager.resetStartTime();
                                return;
                            }
                        }
                        // Reached only below Android 11, because every path in the block above
                        // returns.
                        if (appManagerActivity.titleHelper.hasPermissions(AppManagerActivity.STORAGE_PERMISSIONS)) {
                            presenterHolder.getPresenter().backupPackages(hashSet);
                            return;
                        } else {
                            // The callback receives the same set, so a later grant backs up
                            // exactly the packages selected at confirm time.
                            appManagerActivity.titleHelper.requestPermissions(AppManagerActivity.STORAGE_PERMISSIONS, new BackupPermissionCallback(appManagerActivity, hashSet), false, false);
                            return;
                        }
                    }
                }
                return;
            }
            default: {
                // A dialog hosted by any other activity type throws ClassCastException here; a
                // null activity passes the cast and skips the work.
                WebBrowserSettingsActivity appCompatActivity = (WebBrowserSettingsActivity) ((ClearCookiesDialog) fragmentBase).getActivity();
                if (appCompatActivity != null) {
                    ThLogger thLogger = CookieCleaner.log;
                    CookieManager cookieManager = CookieManager.getInstance();
                    // removeAllCookies is asynchronous, so the toast below appears without waiting
                    // for the removal callback.
                    cookieManager.removeAllCookies(new CookieRemoveCallback());
                    // A further task for the cookie manager runs on the background executor,
                    // separate from the removal above.
                    BackgroundExecutor.executor.execute(new TypedTaskRunnable(cookieManager, 1));
                    Toast.makeText(appCompatActivity, R.string.toast_browser_cookies_cleared, Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }
}
