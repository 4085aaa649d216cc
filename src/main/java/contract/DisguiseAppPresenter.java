package contract;

import app.applock.model.DisguiseAppItem;
import mvp.AppView;

/** The disguise lock screen's presenter, as its screen and list call it. */
public interface DisguiseAppPresenter extends AppView {
    void refreshDisguiseState();

    void addDisguiseApp(DisguiseAppItem item);

    void reloadDisguiseApps();

    void removeDisguiseApp(DisguiseAppItem item);
}
