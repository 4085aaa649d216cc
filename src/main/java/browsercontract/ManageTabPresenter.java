package browsercontract;

import browsermodel.TabInfo;
import mvp.AppView;

/**
 * The tabs screen's presenter as the screen and its listeners call it. The abstract methods are
 * the presenter's own; the defaults are the other names callers use for them.
 */
public interface ManageTabPresenter extends AppView {
    /** Closes every tab (for good after a few seconds unless undone). */
    void clearAllTabs();

    /** Makes the tab with this id the current one and leaves the screen, back to the browser showing it. */
    void closeTab(long tabId);

    /** Closes the tab (for good after a few seconds unless undone). */
    void onTabDetailRequested(TabInfo tab);

    /** Opens a new blank tab and leaves the screen, back to the browser showing it. */
    void refreshTabs();

    /** Brings back the tabs closed in the last few seconds. */
    void resetTabs();

    default void handleTitleBarAction() {
        refreshTabs();
    }

    default void removeTab(TabInfo tab) {
        onTabDetailRequested(tab);
    }

    default void undoCloseTabs() {
        resetTabs();
    }
}
