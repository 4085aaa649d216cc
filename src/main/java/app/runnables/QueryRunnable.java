/*
 * Runs one of five actions chosen by type, casting the target and originLoadResult to the types
 * each branch needs. Type 0 builds the app notification settings list from launcher activities
 * merged with the stored per-package intercept settings, one entry per package. It sorts that list
 * and posts it to the presenter's mainHandler as a LoadResultRunnable of type 0. Types 2 and 3
 * pass a frame or a history list to a callback or view only when that callback or view is
 * non-null. Type 1 calls l6_2.f with an error, and any other type shows an antivirus scan result
 * on the presenter's view.
 */
package app.runnables;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import animation.AnimationCallback;
import ad.dispatch.AnimationHost;
import ad.layout.LayoutFrame;

import contract.AppsView;

import com.applovin.impl.l6_2;
import com.applovin.impl.mediation.MaxErrorImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import notificationconfig.AppNotificationConfig;

import notificationdb.NotificationDatabase;

import notificationview.NotificationCleanSettingsView;

import ora.lib.antivirus.ui.presenter.AntivirusAppsPresenter;
import ora.lib.common.avengine.model.ScanResult;
import ora.lib.telsara.ui.presenter.TelsaRaSettingsPresenter;
import ora.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;

import networkstats.NetworkPolicyChecker;
import usage.NetworkUsageRecorder;

import util.AppParamsSource;

import browser.HistoryListView;

/**
 * Runs one of several query or result-delivery actions on {@code target}, selected by {@code type}.
 */
public final class QueryRunnable implements Runnable {

    public final Object originLoadResult, target;
    public final int type;

    public QueryRunnable(int type, Object activityOrPresenter, Object arrayList) {
        this.type = type;
        this.target = activityOrPresenter;
        this.originLoadResult = arrayList;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 3: {
                WifiSecurityWhiteListPresenter wifiSecurityWhiteListPresenter = (WifiSecurityWhiteListPresenter) this.target;
                ArrayList list = (ArrayList) this.originLoadResult;
                HistoryListView listView  = (HistoryListView) wifiSecurityWhiteListPresenter.view;
                if (listView == null) return ;
                listView.showHistory(list);
                return;
            }
            case 2: {
                AnimationHost animationHost = (AnimationHost) this.target;
                LayoutFrame frame = (LayoutFrame) this.originLoadResult;
                AnimationCallback callback = animationHost.callback;
                if (callback != null) {
                    // The frame is passed to onFrame along with its host. Nothing happens when no
                    // callback is set.
                    callback.onFrame(animationHost, frame);
                }
                return;
            }
            case 1: {
                l6_2.f((l6_2) this.target, (MaxErrorImpl) this.originLoadResult);
                return;
            }
            case 0:
                TelsaRaSettingsPresenter settingsPresenter = (TelsaRaSettingsPresenter) this.target;
                // The settings view is used here only for its Context, from which the package
                // manager and database are reached.
                NotificationCleanSettingsView listView = (NotificationCleanSettingsView) this.originLoadResult;
                Context context = listView.getContext();

                NetworkPolicyChecker.LOG.debug("==> getPackagesList");
                ArrayList appConfigList = new ArrayList<>();
                PackageManager packageManager = context.getPackageManager();
                // Without a PackageManager the empty list is still posted below.
                if (packageManager != null) {
                    Intent intent = new Intent();
                    intent.addCategory("android.intent.category.LAUNCHER");
                    intent.setAction("android.intent.action.MAIN");
                    // MAIN plus LAUNCHER matches launcher entry activities. A package with two
                    // such activities appears twice in this list.
                    List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
                    ArrayList<AppNotificationConfig> localConfigList = new ArrayList<>();
                    int packageId;
                    int interceptType;
                    SQLiteOpenHelper dbHelper = NotificationDatabase.getHelper(context);
                    context.getApplicationContext();
                    // try-with-resources closes the cursor even if reading a row throws. Rows come
                    // back sorted by package_name in ascending order.
                    try ( Cursor cursor = dbHelper.getReadableDatabase().query("notification_clean_config",
                            null, null, null, null, null,
                            "package_name ASC", null)) {
                        // Column indexes are looked up once and reused for every row.
                        packageId = cursor.getColumnIndex("package_name");
                        interceptType = cursor.getColumnIndex("intercept_type");
                        // moveToFirst is false for an empty table. localConfigList then stays
                        // empty, and every package falls back to getAppConfig.
                        if (cursor.moveToFirst()) {
                            do {
                                AppNotificationConfig config = new AppNotificationConfig(cursor.getString(packageId));
                                config.interceptType = cursor.getInt(interceptType);
                                localConfigList.add(config);
                            } while (cursor.moveToNext());
                        }
                    }
                    String packageName;

                    HashSet<String> packageNameSet = new HashSet<>();
                    for (ResolveInfo resolveInfo : resolveInfoList) {
                        packageName = resolveInfo.activityInfo.packageName;
                        // One fixed package name is left out of the list, compared ignoring case.
                        if (!packageName.equalsIgnoreCase("antivirus.security.clean.master.battery.ora")) {
                            AppNotificationConfig destNotification = null;
                            // Only the first launcher activity of each package is used. Two
                            // activities from one package yield a single entry labelled by the
                            // first.
                            if (!packageNameSet.contains(packageName)) {
                                boolean found = false;
                                // This is a linear search over the stored configs. A stored row
                                // takes precedence over the default from
                                // NetworkUsageRecorder.getAppConfig.
                                for (AppNotificationConfig localConfig : localConfigList) {
                                    if (localConfig.packageName.equals(packageName)) {
                                        destNotification = localConfig;
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    destNotification = NetworkUsageRecorder.getInstance(context).getAppConfig(packageName);
                                }
                                // The label is trimmed. sortKey is set only for a non-empty label,
                                // so a blank label keeps whatever sortKey the config already had.
                                destNotification.appName = resolveInfo.loadLabel(packageManager).toString().trim();
                                if (!TextUtils.isEmpty(destNotification.appName)) {
                                    destNotification.sortKey = AppParamsSource.convert(destNotification.appName);
                                }
                                appConfigList.add(destNotification);
                                packageNameSet.add(packageName);
                            }
                        }
                    }

                    // Sorting uses AppNotificationConfig's natural ordering.
                    Collections.sort(appConfigList);
                }
                // The list is posted on both paths, so the view receives it on the handler's
                // thread.
                settingsPresenter.mainHandler.post(new LoadResultRunnable(settingsPresenter, appConfigList, 0));
                return ;

            default:
                // The default case expects a ScanTimeHolder target and a ScanResult. The result
                // reaches the view only while the view is non-null.
                AntivirusAppsPresenter.ScanTimeHolder mScanningHolder = (AntivirusAppsPresenter.ScanTimeHolder) this.target;
                ScanResult engineResult = (ScanResult) this.originLoadResult;
                AppsView view = mScanningHolder.presenter.view;
                if (view !=null) { view.showScanResult(engineResult); }
        }
    }
}
