package q30;

import java.util.HashMap;

import mvp.AppView;

/** The break-in alert list's presenter: loads the reports and deletes them. */
public interface BreakInAlertListPresenterBase extends AppView {
    void loadAlerts();

    void clearAlerts();

    void deleteAlert(int position, long id, String photoPath);

    /** Deletes the given reports (id to photo path). */
    void deleteAlerts(HashMap<Long, String> alerts);

    default void deleteAllAlerts() {
        clearAlerts();
    }
}
