package contract;

import android.content.Context;
import android.database.Cursor;

import mvpview.BaseView;

/** The break-in alert list as its presenter drives it: each change hands over a new cursor of the reports. */
public interface BreakInAlertListView extends BaseView {
    void onAlertsLoaded(Cursor cursor);

    void onAlertsUpdated(Cursor cursor);

    void onAlertsCleared();

    void onAlertRemoved(Cursor cursor, int position);

    Context getContext();
}
