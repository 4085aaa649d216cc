/*
 * For kind 1, builds one app's permission list for its presenter. It loads the app's requested
 * permissions through the presenter's manager and turns each one into a view model, taking the
 * label and comment from the PackageManager. Each model goes into the sensitive or the normal
 * group. The two groups are then posted to the presenter's handler, and the view receives them
 * there. The loading itself runs on whichever thread calls run.
 */
package jt;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import java.util.ArrayList;

import antivirus.security.clean.master.battery.ora.R;
import h90.DiskSpaceMonitor;
import l90.AppPermissionsView;
import ora.lib.permissionmanager.model.AppPermissionViewModel;
import ora.lib.permissionmanager.model.EmptyAppPermissionViewModel;
import ora.lib.permissionmanager.ui.persenter.AppPermissionsPresenter;
import permissioninfo.AppPermissionInfo;
import ui.expandable.ExpandableGroup;

/**
 * A shrunk runnable chosen by kind (only the name is shared with the config keys). Kind 1: one app's
 * permission screen loads the permissions that the app requests, off the UI thread, splits them into
 * the sensitive and the normal group, and shows them on it.
 */
public final class ConfigKey implements Runnable {
    /**
     * Stored as Object; for kind 1 it must be an AppPermissionsPresenter, or the cast in run
     * throws.
     */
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
        // Every kind other than 1 returns at once without doing anything.
        if (kind != 1) {
            return;
        }
        final AppPermissionsPresenter presenter = (AppPermissionsPresenter) target;
        // Falls back to the monitor singleton when the presenter has no manager set.
        DiskSpaceMonitor manager = presenter.manager != null ? presenter.manager : DiskSpaceMonitor.getInstance(context);
        ArrayList<AppPermissionInfo> permissions = manager.loadAppPermissions(packageName);
        PackageManager pm = context.getPackageManager();
        ArrayList<AppPermissionViewModel> sensitive = new ArrayList<>();
        ArrayList<AppPermissionViewModel> normal = new ArrayList<>();
        for (AppPermissionInfo permission : permissions) {
            String label = permission.name;
            String comment = null;
            try {
                // Flag 0 asks for no extra metadata. A name that no package defines throws
                // NameNotFoundException, which leaves label as the raw name and comment as null.
                PermissionInfo info = pm.getPermissionInfo(permission.name, 0);
                CharSequence text = info.loadLabel(pm);
                if (text != null) {
                    label = text.toString();
                }
                CharSequence description = info.loadDescription(pm);
                if (description != null) {
                    comment = description.toString();
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A permission that no installed package defines: shown under its own name.
            }
            AppPermissionViewModel model = new AppPermissionViewModel(label, packageName, permission);
            // With no description, the comment also falls back to the permission name, so an
            // undefined permission shows its name as both label and comment.
            model.comment = comment != null ? comment : permission.name;
            (model.isSensitive() ? sensitive : normal).add(model);
        }
        // An empty group gets one placeholder row, so both groups still appear. The flag is true
        // for the sensitive group's placeholder and false for the normal one.
        if (sensitive.isEmpty()) {
            sensitive.add(new EmptyAppPermissionViewModel(context.getString(R.string.comment_permission_empty_sensitive), true));
        }
        if (normal.isEmpty()) {
            normal.add(new EmptyAppPermissionViewModel(context.getString(R.string.comment_permission_empty_normal), false));
        }
        final ArrayList<ExpandableGroup<AppPermissionViewModel>> groups = new ArrayList<>();
        groups.add(new ExpandableGroup<>("sensitive_permission", sensitive));
        groups.add(new ExpandableGroup<>("normal_permission", normal));
        // This counts requested permissions, not rows: an app that requests none reports 0, even
        // though two placeholder rows are shown.
        final int count = permissions.size();
        // The view is read only inside the posted block, because it may be gone by then; a null
        // view simply drops the result.
        presenter.handler.post(() -> {
            AppPermissionsView view = (AppPermissionsView) presenter.view;
            if (view != null) {
                view.showPermissionGroups(count, groups);
            }
        });
    }
}
