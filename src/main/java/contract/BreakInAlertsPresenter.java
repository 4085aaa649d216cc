package contract;

/** The break-in alert list's presenter contract, under the name its presenter implements. */
public interface BreakInAlertsPresenter extends BreakInAlertListPresenter {
}
