package wificontract;

import java.util.Vector;

import app.wifi.scan.ScanStatus;
import mvpview.BaseView;

/**
 * View side of the Wi-Fi security check: the connection state, the four checks (net access,
 * authentication, SSL strip, SSL split) as they finish, and the result.
 */
public interface WifiSecurityMainView extends BaseView {
    void showWifiNotAvailable();

    void showWifiNotConnected();

    void showLocationNotAvailable();

    void showProgress();

    void showConnectedWifi(String ssid);

    void showScanningAnimation();

    void showNetAccessResult(ScanStatus status);

    void showAuthResult(ScanStatus status);

    void showSslStripResult(ScanStatus status);

    void showSslSplitResult(ScanStatus status);

    void onScanFinished(Vector resultMessages);

    void showRiskResult();
}
