package workers;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.applock.AppLockManager;
import app.applock.model.DisguiseAppItem;
import ora.lib.applock.config.ConfigChangeController;
import utils.PackageUtils;

/** Disguise-lock work shared by the disguise presenter's background steps. */
public final class DisguiseDb {
    private DisguiseDb() {
    }

    /** Turns the disguise screen on or off for one locked app; true when its row changed. */
    public static boolean setDisguised(AppLockManager lock, String packageName, boolean disguised) {
        ContentValues values = new ContentValues();
        values.put("disguise_lock", disguised ? 1 : 0);
        int count = lock.databaseHolder.helper.getWritableDatabase()
                .update("locked_app", values, "package_name = ?", new String[]{packageName});
        if (count > 0) {
            ConfigChangeController.sendConfigChanged(13, lock.context);
        }
        return count > 0;
    }

    /** The installed apps of the list, with names and icons loaded, sorted. */
    public static List<DisguiseAppItem> installedWithIcons(AppLockManager lock, List<DisguiseAppItem> apps) {
        ArrayList<DisguiseAppItem> installed = new ArrayList<>();
        if (apps == null) {
            return installed;
        }
        for (DisguiseAppItem item : apps) {
            if (PackageUtils.isPackageInstalled(lock.context, item.packageName)) {
                item.loadDisplayName(lock.context);
                item.loadIcon(lock.context);
                installed.add(item);
            }
        }
        Collections.sort(installed);
        return installed;
    }
}
