package contract;

import mvp.AppView;

/** Presenter side of one app's permission screen, as the screen names it. */
public interface AppPermissionsContractPresenter extends AppView {
    /** Loads the permissions that the app with this package requests. */
    void loadPermissions(String packageName);
}
