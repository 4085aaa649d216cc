package contract;

import q30.BreakInAlertListPresenterBase;

/** The break-in alert list's presenter contract (see {@link BreakInAlertListPresenterBase}). */
public interface BreakInAlertListPresenter extends BreakInAlertListPresenterBase {
}
