package browsercontract;

import java.util.ArrayList;

import browsermodel.TabInfo;
import mvpview.BaseView;

/**
 * The secure browser's tabs screen as its presenter drives it. The abstract methods are the
 * screen's own; the defaults are the other names callers use for them.
 */
public interface ManageTabView extends BaseView {
    /** The open tabs; currentTabId is highlighted. */
    void showTabs(ArrayList tabs, long currentTabId);

    /** A tab was closed; the close can still be undone for a few seconds. */
    void showTabClosed(TabInfo tab);

    /** All (count) tabs were closed; undoable for a few seconds. */
    void showTabsClosed(int count);

    default void showTab(TabInfo closedTab) {
        showTabClosed(closedTab);
    }

    default void onTabCountChanged(int closedCount) {
        showTabsClosed(closedCount);
    }
}
