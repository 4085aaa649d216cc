/*
 * Operations the antivirus screen asks of its presenter: start a normal or deep scan, cancel it,
 * ask whether one is running or found risks, and remove, uninstall, fix or monitor a reported
 * threat.
 */
package antivirusmvp;

import app.id.ItemLists;
import mvp.AppView;
import ora.lib.antivirus.model.RiskThreatData;
import ora.lib.antivirus.model.ThreatData;

/** Presenter side of the antivirus scan screen. */
public interface AntivirusPresenterBase extends AppView {
    void startScan(boolean deepScan);

    void cancelScan();

    void setRiskThreatData(RiskThreatData data);

    void saveRiskIssueCount(int count);

    boolean hasRiskFound();

    boolean isScanning();

    ItemLists getRiskResult();

    void checkUninstallThreat();

    void clearByFactoryReset(RiskThreatData item);

    void onThreatRemoved(ThreatData item);

    void removeThreat(ThreatData item);

    void fixRiskThreat(RiskThreatData item);

    void enableRealtimeMonitor(RiskThreatData item);

    void refreshView(RiskThreatData realtimeThreat);
}
