package ora.lib.wifisecurity.ui.presenter;

import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import app.wifi.scan.ScanStatus;
import mvp.PresenterBase;
import wifi.security.check.NetAccessScanner;
import wifi.security.check.ScanResultCollector;
import wifi.security.check.SslSplitScanner;
import wifi.security.check.SslStripScanner;
import wifi.security.check.WifiAuthScanner;
import wifisecurity.WifiSecurityManager;
import wificontract.WifiSecurityMainContract;
import wificontract.WifiSecurityMainView;

/**
 * Runs the Wi-Fi security check of the connected network: four checks on a thread pool (net
 * access, authentication, SSL strip, SSL split), each reported to the view as it ends; the last
 * one to end files the network's result in the scanned-network store.
 */
public class WifiSecurityMainPresenter extends PresenterBase<WifiSecurityMainView> implements WifiSecurityMainContract {

    public enum ScanState {
        NOT_STARTED,
        SCANNING,
        SCAN_SAFE,
        SCAN_UNSAFE
    }

    /** Runs one check with the collector that gathers the results. */
    public interface ScanHandler {
        void onScanResult(ScanResultCollector collector);
    }

    /** One check of the network; reports its ScanStatus to the collector. */
    public interface ScanTask extends ScanHandler {
        void scan(ScanResultCollector collector);

        @Override
        default void onScanResult(ScanResultCollector collector) {
            scan(collector);
        }
    }

    public WifiSecurityManager securityManager;
    public final Vector scanResults = new Vector();
    public volatile ScanState scanState = ScanState.NOT_STARTED;
    public String ssid;
    /** Set when the user chose to go on without location. */
    public boolean skipLocation;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newFixedThreadPool(4);

    @Override
    public void onTakeView(WifiSecurityMainView view) {
        securityManager = WifiSecurityManager.getInstance(view.getContext());
    }

    public final void postOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    @Override
    public void clear() {
        checkWifi();
    }

    @Override
    public void refresh() {
        WifiSecurityMainView view = this.view;
        if (view == null) {
            return;
        }
        if (scanState == ScanState.SCAN_SAFE || scanState == ScanState.SCAN_UNSAFE) {
            view.showConnectedWifi(ssid);
        } else {
            checkWifi();
        }
    }

    @Override
    public void showEmpty() {
        startScan();
    }

    @Override
    public void showLoading() {
        checkWifi();
    }

    @Override
    public void hideLoading() {
        skipLocation = true;
        checkWifi();
    }

    /** Tells the view whether Wi-Fi is off, not connected, or connected to which network. */
    public void checkWifi() {
        WifiSecurityMainView view = this.view;
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || !wifiManager.isWifiEnabled()) {
            view.showWifiNotAvailable();
            return;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || info.getNetworkId() == -1) {
            view.showWifiNotConnected();
            return;
        }
        String name = info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
        if (TextUtils.isEmpty(name) || "<unknown ssid>".equals(name)) {
            // Without location the system hides the network name.
            if (!skipLocation && !isLocationEnabled(context)) {
                view.showLocationNotAvailable();
                return;
            }
            name = "Wi-Fi";
        }
        ssid = name;
        view.showConnectedWifi(name);
    }

    private static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return lm.isLocationEnabled();
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** Runs the four checks; the collector ends the scan when the last one reports. */
    public void startScan() {
        WifiSecurityMainView view = this.view;
        if (view == null || scanState == ScanState.SCANNING) {
            return;
        }
        scanResults.clear();
        scanState = ScanState.SCANNING;
        view.showScanningAnimation();
        ScanTask[] tasks = {
                new NetAccessScanner(this),
                new WifiAuthScanner(this),
                new SslStripScanner(this),
                new SslSplitScanner(this)
        };
        ScanResultCollector collector = new ScanResultCollector(this, new AtomicInteger(tasks.length));
        for (ScanTask task : tasks) {
            // The same step as com.unity3d.ads.f_2 kind 2: the check runs with the collector.
            executor.execute(() -> task.onScanResult(collector));
        }
    }

    public void onAuthScanResult(ScanStatus status) {
        WifiSecurityMainView view = this.view;
        if (view != null) {
            view.showAuthResult(status);
        }
    }

    public void onSslStripResult(ScanStatus status) {
        WifiSecurityMainView view = this.view;
        if (view != null) {
            view.showSslStripResult(status);
        }
    }

    public void onSslSplitResult(ScanStatus status) {
        WifiSecurityMainView view = this.view;
        if (view != null) {
            view.showSslSplitResult(status);
        }
    }

    /** All four checks have reported. */
    public void onScanFinished() {
        if (scanState == ScanState.SCANNING) {
            scanState = ScanState.SCAN_SAFE;
            for (Object o : scanResults) {
                if (((ScanStatus) o).category != 0) {
                    scanState = ScanState.SCAN_UNSAFE;
                }
            }
        }
        WifiSecurityMainView view = this.view;
        if (view != null) {
            view.onScanFinished(new Vector(scanResults));
        }
    }

    @Override
    public void onDestroy() {
        executor.shutdownNow();
    }
}
