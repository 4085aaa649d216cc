/*
 * List view contract that shows an empty state or a message and sets the selected position.
 */
package app.contract2;

import android.content.Context;

import mvpview.BaseView;

public interface TrafficListView extends BaseView {
    void showEmptyState();

    void showMessage(String message);

    void setSelectedIndex(int position);

    Context getContext();
}
