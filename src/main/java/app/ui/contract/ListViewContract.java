/*
 * View contract for a list screen: showing all items, appending added items and toggling the
 * enabled state.
 */
package app.ui.contract;

import java.util.ArrayList;

import mvp.AppView;

public interface ListViewContract extends AppView {

    void showItems(ArrayList items);

    void setEnabled(boolean isEnabled);

    void showAddedItems(ArrayList addedItems);
}
