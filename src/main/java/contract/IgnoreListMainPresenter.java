package contract;

import app.id.AppPackageInfo;
import mvp.AppView;

/** Presenter side of the antivirus ignore-list screen. */
public interface IgnoreListMainPresenter extends AppView {
    /** Loads the ignored apps into the view. */
    void loadAppList();

    /** Takes this app off the ignore list. */
    void loadIgnoreList(AppPackageInfo app);

    void cancelTasks();
}
