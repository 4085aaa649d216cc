package ora.lib.antivirus.ui.activity;

import actionmenu.ActionHandler;

import contract.AntivirusMainContract;

import ora.lib.antivirus.model.VirusRiskThreatData;

/**
 * Turns action menu events for one risk item into presenter calls. Kind 1 is the general threat
 * action and kind 2 the virus action; other kinds are ignored.
 */
public final class RiskThreatClickListener implements ActionHandler.ActionListener {

    public final AntivirusMainActivity.Host host;
    public final VirusRiskThreatData riskThreatData;

    public RiskThreatClickListener(AntivirusMainActivity.Host host, VirusRiskThreatData riskThreatData) {
        this.host = host;
        this.riskThreatData = riskThreatData;
    }

    @Override
    public final void onAction(ActionHandler.ActionEvent actionEvent) {
        int kind = actionEvent.kind;

        VirusRiskThreatData virusRiskThreatData = riskThreatData;

        // The same data object goes to both presenter methods, and only the kind decides which one
        // runs.
        if (kind == 1) {
            ((AntivirusMainContract) host.activity.presenterHolder.getPresenter())
                    .handleThreatAction(virusRiskThreatData);
        } else if (kind == 2) {
            ((AntivirusMainContract) host.activity.presenterHolder.getPresenter())
                    .handleVirusThreatAction(virusRiskThreatData);
        }
    }
}
