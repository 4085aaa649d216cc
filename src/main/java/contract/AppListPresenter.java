package contract;

import java.util.HashSet;

import app.applock.list.AppLockEntry;
import mvp.AppView;

/** The presenter of the locked-app list screen. */
public interface AppListPresenter extends AppView {
    /** Loads the locked apps. */
    void loadApps();

    /** Adds the given package names to the locked apps. */
    void saveApps(HashSet<String> packages);

    /** The password was confirmed for the header entry: acts on its key. */
    void onPasswordVerified(AppLockEntry lockEntry);
}
