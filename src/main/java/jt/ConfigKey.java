package jt;

import android.content.Context;

import java.util.ArrayList;

import h90.DiskSpaceMonitor;
import l90.AppPermissionsView;
import ora.lib.permissionmanager.ui.persenter.AppPermissionsPresenter;
import permissioninfo.AppPermissionInfo;

/**
 * A shrunk runnable chosen by kind (only the name is shared with the config keys). Kind 1: one app's
 * permission screen loads the permissions that the app requests, off the UI thread, and shows them on it.
 */
public final class ConfigKey implements Runnable {
    public final Object target;
    public final String packageName;
    public final Context context;
    public final int kind;

    public ConfigKey(Object target, String packageName, Context context, int kind) {
        this.target = target;
        this.packageName = packageName;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            return;
        }
        final AppPermissionsPresenter presenter = (AppPermissionsPresenter) target;
        DiskSpaceMonitor manager = presenter.manager != null ? presenter.manager : DiskSpaceMonitor.getInstance(context);
        final ArrayList<AppPermissionInfo> permissions = manager.loadAppPermissions(packageName);
        presenter.handler.post(() -> {
            AppPermissionsView view = (AppPermissionsView) presenter.view;
            if (view != null) {
                view.showPermissions(permissions);
            }
        });
    }
}
