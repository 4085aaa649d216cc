package l90;

import mvp.AppView;

/** Presenter side of one app's permission screen: loads the permissions the app requests. */
public interface AppPermissionsContract extends AppView {
    void loadApps(String packageName);
}
