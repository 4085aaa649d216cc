package contract;

import android.content.Context;

import app.applock.list.AfterUnlockAlertAdapter;
import mvpview.BaseView;

/** The screen shown after an unlock that lists the new break-in alerts. */
public interface BreakInAlertsAfterUnlockView extends BaseView {
    /** The new alerts (at most a few, hasMore when there are others). */
    void showAlerts(AfterUnlockAlertAdapter.AlertListState state);

    Context getContext();
}
