package contract;

import mvp.AppView;

/** Presenter side of the single-app antivirus scan screen. */
public interface AppsPresenter extends AppView {
    void scanApp(String packageName);

    void cancelTasks();

    void addToIgnoreList(String packageName);
}
