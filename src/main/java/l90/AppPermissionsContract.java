package l90;

import contract.AppPermissionsContractPresenter;

/** Presenter side of one app's permission screen: loads the permissions the app requests. */
public interface AppPermissionsContract extends AppPermissionsContractPresenter {
    void loadApps(String packageName);

    /** The screen's name for {@link #loadApps(String)}. */
    @Override
    default void loadPermissions(String packageName) {
        loadApps(packageName);
    }
}
