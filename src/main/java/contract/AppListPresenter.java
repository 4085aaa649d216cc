package contract;

import java.util.Collection;
import java.util.HashSet;

import app.applock.contract.InitAppLockView;
import app.applock.list.AppLockEntry;
import app.applock.model.AppIconModel;
import mvp.AppView;

/** The presenter of the locked-app list screen. */
public interface AppListPresenter extends AppView, InitAppLockView {
    /** Loads the locked apps. */
    void loadApps();

    /** Adds the given package names to the locked apps. */
    void saveApps(HashSet<String> packages);

    /** The password was confirmed for the header entry: acts on its key. */
    void onPasswordVerified(AppLockEntry lockEntry);

    /** The list's lock icon: locks these apps. */
    default void lockApps(Collection<AppIconModel> apps) {
        HashSet<String> packages = new HashSet<>();
        for (AppIconModel app : apps) {
            packages.add(app.packageName);
        }
        saveApps(packages);
    }

    /**
     * The header's action (enable app lock, set a password): the user is already past the app
     * lock's own password screen here, so the entry is acted on at once.
     */
    @Override
    default void onHeaderActionClick(AppLockEntry entry) {
        onPasswordVerified(entry);
    }
}
