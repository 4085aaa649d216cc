package contract;

import java.util.HashSet;

import mvp.AppView;

/** The presenter of the add-app-lock screen. */
public interface AddAppPresenter extends AppView {
    /** Loads the apps that can be locked. */
    void loadApps();

    /** Adds the chosen package names to the locked apps. */
    void saveApps(HashSet<String> packages);
}
