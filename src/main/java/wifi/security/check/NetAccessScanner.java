/*
 * Checks whether the network can reach an outside host, retrying up to five times with a
 * three-second reachability probe each time. The resulting ScanStatus is posted to the presenter's
 * main thread inside a PresenterTask of type 0 so the view can show it. It is also passed to the
 * ScanResultCollector, which counts it toward finishing the whole scan.
 */
package wifi.security.check;

import antivirus.security.clean.master.battery.ora.R;

import app.remoteconfig2.RemoteConfigController;
import app.wifi.scan.ScanStatus;

import java.io.IOException;
import java.net.InetAddress;

import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import wifisecurity.WifiSecurityManager;

public final class NetAccessScanner implements WifiSecurityMainPresenter.ScanTask {

    public final WifiSecurityMainPresenter presenter;

    public NetAccessScanner(WifiSecurityMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void scan(ScanResultCollector scanCallback) {
        WifiSecurityMainPresenter wifiSecurityMainPresenter = this.presenter;
        WifiSecurityManager securityManager = wifiSecurityMainPresenter.securityManager;
        boolean reachable = false;
        int attempt = 0;
        // Tries up to five times to reach the test address.
        while (true) {
            if (attempt >= 5) {
                break;
            }
            try {
                // The address is read from remote config on every attempt, with a built-in
                // default. Each isReachable call waits at most 3000 ms, so five failures cost
                // about 15 seconds plus lookup time.
                if (InetAddress.getByName(RemoteConfigController.getInstance().getString("NetAccessibleTestAddress", "www.google.com")).isReachable(3000)) {
                    reachable = true;
                    break;
                }
            } catch (IOException e) {
                WifiSecurityManager.logger.debug("==> scanNetAccess check reachable failed");
            }
            attempt++;
        }
        if (reachable) {
            ScanStatus scanStatus = new ScanStatus(2);
            wifiSecurityMainPresenter.postOnMainThread(new PresenterTask(0, wifiSecurityMainPresenter, scanStatus));
            scanCallback.accept(scanStatus);
            return;
        }
        ScanStatus notAccessibleStatus = new ScanStatus(1, 2, securityManager.context.getString(R.string.text_network_not_access));
        wifiSecurityMainPresenter.postOnMainThread(new PresenterTask(0, wifiSecurityMainPresenter, notAccessibleStatus));
        scanCallback.accept(notAccessibleStatus);
    }
}
