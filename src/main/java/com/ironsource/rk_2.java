/*
 * Reads unseen break-in reports from the overlay helper's cursor on the calling thread. It builds
 * an AlertListState of at most MAX_SHOWN items, each with its app label resolved, then posts it to
 * the presenter's handler. That handler shows the state only if a view is still attached.
 */
package com.ironsource;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;

import java.util.ArrayList;

import app.applock.list.AfterUnlockAlertAdapter;
import app.applock.model.AfterUnlockAlertItem;
import contract.BreakInAlertsAfterUnlockView;
import ora.lib.applock.ui.presenter.BreakInAlertsAfterUnlockPresenter;

/**
 * Background work of the after-unlock alerts screen; kind 3 reads the new break-in reports (the
 * newest few, with hasMore when there are others) and hands them to the view on the main thread.
 */
public final class rk_2 implements Runnable {
    /** How many new reports the screen shows before its "check more" row. */
    public static final int MAX_SHOWN = 3;

    public final Object target;
    public final int kind;

    public rk_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                loadNewAlerts((BreakInAlertsAfterUnlockPresenter) target);
                break;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }

    private static void loadNewAlerts(BreakInAlertsAfterUnlockPresenter presenter) {
        BreakInAlertsAfterUnlockView view = (BreakInAlertsAfterUnlockView) presenter.attachedView;
        // Without a view there is no Context to get the package manager from, and without the
        // helper there are no reports. In either case nothing is posted.
        if (view == null || presenter.overlayHelper == null) {
            return;
        }
        Context context = view.getContext();
        PackageManager packageManager = context.getPackageManager();
        AfterUnlockAlertAdapter.AlertListState state = new AfterUnlockAlertAdapter.AlertListState();
        state.alerts = new ArrayList<AfterUnlockAlertItem>();
        // try-with-resources closes the cursor even when getColumnIndexOrThrow throws on a missing
        // column.
        try (Cursor cursor = presenter.overlayHelper.loadNewAlerts()) {
            while (cursor.moveToNext()) {
                // The limit is checked before a row is read, so an extra row only sets hasMore.
                // With 5 rows, rows 1 to 3 are added and row 4 sets hasMore and stops the loop.
                // With exactly 3 rows, hasMore is never set.
                if (state.alerts.size() >= MAX_SHOWN) {
                    state.hasMore = true;
                    break;
                }
                AfterUnlockAlertItem item = new AfterUnlockAlertItem();
                item.packageName = cursor.getString(cursor.getColumnIndexOrThrow("package_name"));
                item.photoPath = cursor.getString(cursor.getColumnIndexOrThrow("photo_path"));
                item.timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"));
                // An uninstalled package or a failing lookup leaves appName null instead of
                // dropping the report.
                try {
                    ApplicationInfo info = packageManager.getApplicationInfo(item.packageName, 0);
                    item.appName = String.valueOf(packageManager.getApplicationLabel(info));
                } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                    item.appName = null;
                }
                state.alerts.add(item);
            }
        }
        // The state is complete before the post. The view is read again inside the task because it
        // may have detached in the meantime.
        presenter.handler.post(() -> {
            BreakInAlertsAfterUnlockView current = (BreakInAlertsAfterUnlockView) presenter.attachedView;
            if (current != null) {
                current.showAlerts(state);
            }
        });
    }
}
