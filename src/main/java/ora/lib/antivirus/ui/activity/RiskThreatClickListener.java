/*
 * Handles the action chosen for one risk-threat row, forwarding it together with the row's data to
 * the presenter of the main antivirus screen.
 */
package ora.lib.antivirus.ui.activity;

import actionmenu.ActionHandler;

import ora.lib.antivirus.ui.presenter.AntivirusMainPresenter;

import ora.lib.antivirus.model.VirusRiskThreatData;

public final class RiskThreatClickListener implements ActionHandler.ActionListener {

    public final AntivirusMainActivity.ThreatListListener host;
    public final VirusRiskThreatData riskThreatData;

    public RiskThreatClickListener(AntivirusMainActivity.ThreatListListener host, VirusRiskThreatData riskThreatData) {
        this.host = host;
        this.riskThreatData = riskThreatData;
    }

    @Override
    public final void onAction(ActionHandler.ActionEvent actionEvent) {
        int kind = actionEvent.kind;

        VirusRiskThreatData virusRiskThreatData = riskThreatData;

        // Kind 1 removes the threat and kind 2 adds it to the ignore list; any other kind does
        // nothing.
        if (kind == 1) {
            ((AntivirusMainPresenter) host.activity.presenterHolder.getPresenter())
                    .onThreatRemoved(virusRiskThreatData);
        } else if (kind == 2) {
            ((AntivirusMainPresenter) host.activity.presenterHolder.getPresenter())
                    .addToIgnoreList(virusRiskThreatData);
        }
    }
}
