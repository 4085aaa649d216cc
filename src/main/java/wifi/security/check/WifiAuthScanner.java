/*
 * Rates the encryption of the currently connected Wi-Fi network. It matches the SSID against the
 * system's latest scan results and reads the capabilities string of the first matching entry that
 * names a known scheme. The resulting ScanStatus is posted to the presenter's main thread inside
 * an mb_2 of type 1 and then handed to the ScanResultCollector.
 */
package wifi.security.check;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import antivirus.security.clean.master.battery.ora.R;

import app.wifi.scan.ScanStatus;

import com.applovin.impl.mb_2;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import wifisecurity.WifiSecurityManager;

public final class WifiAuthScanner implements WifiSecurityMainPresenter.ScanTask {

    public final WifiSecurityMainPresenter presenter;

    public WifiAuthScanner(WifiSecurityMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void scan(ScanResultCollector scanCallback) {
        WifiSecurityMainPresenter wifiSecurityMainPresenter = this.presenter;
        WifiSecurityManager securityManager = wifiSecurityMainPresenter.securityManager;
        Context context = securityManager.context;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
        // getSSID wraps a UTF-8 name in double quotes, so all quotes are stripped from it and from
        // each scan result's SSID before comparing.
        String ssid = wifiManager.getConnectionInfo().getSSID().replace("\"", "");
        List<ScanResult> scanResults = wifiManager.getScanResults();
        // A null or empty scan list skips matching and reports the unknown status.
        if (scanResults != null && !scanResults.isEmpty()) {
            // Stays the unknown result if no entry has the connected SSID, or if every matching
            // entry lacks all the recognized markers.
            ScanStatus scanStatus = new ScanStatus(1, 1, context.getString(R.string.text_wifi_auth_unknown));
            Iterator<ScanResult> iterator = scanResults.iterator();
            // Rates the connected network by the capabilities it advertises.
            while (true) {
                if (iterator.hasNext()) {
                    ScanResult result = iterator.next();
                    if (Objects.equals(result.SSID.replace("\"", ""), ssid)) {
                        String capabilities = result.capabilities;
                        // WPA2 or WPA3 gives ScanStatus(1). Otherwise OPEN, WPA or WEP gives the
                        // risky status, and a match with none of these is skipped. Example:
                        // [WPA2-PSK-CCMP][ESS] gives ScanStatus(1), while [WPA-PSK-TKIP][ESS]
                        // gives the risky status.
                        if (!capabilities.contains("WPA2") && !capabilities.contains("WPA3")) {
                            if (capabilities.contains("OPEN") || capabilities.contains("WPA") || capabilities.contains("WEP")) {
                                scanStatus = new ScanStatus(1, 1, context.getString(R.string.text_wifi_auth_risky));
                                break;
                            }
                        } else {
                            scanStatus = new ScanStatus(1);
                            break;
                        }
                    }
                } else {
                    break;
                }
            }
            wifiSecurityMainPresenter.postOnMainThread(new mb_2(1, wifiSecurityMainPresenter, scanStatus));
            scanCallback.accept(scanStatus);
            return;
        }
        ScanStatus unknownStatus = new ScanStatus(1, 1, context.getString(R.string.text_wifi_auth_unknown));
        wifiSecurityMainPresenter.postOnMainThread(new mb_2(1, wifiSecurityMainPresenter, unknownStatus));
        scanCallback.accept(unknownStatus);
    }
}
