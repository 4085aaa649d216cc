/*
 * Handles the action chosen for one threat row, forwarding only removal to the presenter of the
 * main antivirus screen.
 */
package ora.lib.antivirus.ui.activity;

import actionmenu.ActionHandler;

import ora.lib.antivirus.ui.presenter.AntivirusMainPresenter;

import ora.lib.antivirus.model.RiskThreatData;
import ora.lib.antivirus.model.ThreatData;

public final class ThreatClickListener implements ActionHandler.ActionListener {

    public final AntivirusMainActivity.ThreatListListener host;
    public final ThreatData threatData;

    /**
     * Takes risk-threat data but stores it as the general ThreatData type that the presenter's
     * removal call accepts.
     */
    public ThreatClickListener(AntivirusMainActivity.ThreatListListener host, RiskThreatData riskThreatData) {
        this.host = host;
        this.threatData = riskThreatData;
    }

    @Override
    public final void onAction(ActionHandler.ActionEvent actionEvent) {
        int kind = actionEvent.kind;

        ThreatData threatData = this.threatData;
        // Only kind 1 (remove) is handled; every other kind does nothing.
        if (kind == 1) {
            ((AntivirusMainPresenter) host.activity.presenterHolder.getPresenter())
                    .onThreatRemoved(threatData);
        }
    }
}
