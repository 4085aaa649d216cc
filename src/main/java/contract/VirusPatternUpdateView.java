package contract;

import mvpview.BaseView;

/** View side of the virus pattern update screen. */
public interface VirusPatternUpdateView extends BaseView {
    void showUpdating();

    void showUpdateComplete();

    void showNoUpdateNeeded();

    void showUpdateFailed();
}
