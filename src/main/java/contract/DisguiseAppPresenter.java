package contract;

import app.applock.model.DisguiseAppItem;
import mvp.AppView;

/** The disguise lock screen's presenter, as its screen and list call it. */
public interface DisguiseAppPresenter extends AppView {
    void refreshDisguiseState();

    void addDisguiseApp(DisguiseAppItem item);

    void reloadDisguiseApps();

    void removeDisguiseApp(DisguiseAppItem item);

    /** The title bar's "select all": every locked app gets the disguise lock. */
    void onTitleActionClicked();

    /** The title bar's "deselect all": no locked app keeps the disguise lock. */
    void onTitleResetClicked();

    /** The list's name for {@link #addDisguiseApp}: a tapped row turns its disguise on. */
    default void enableDisguise(DisguiseAppItem item) {
        addDisguiseApp(item);
    }

    /** The list's name for {@link #removeDisguiseApp}: a tapped row turns its disguise off. */
    default void disableDisguise(DisguiseAppItem item) {
        removeDisguiseApp(item);
    }
}
