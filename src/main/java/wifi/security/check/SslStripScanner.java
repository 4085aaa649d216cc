package wifi.security.check;

import antivirus.security.clean.master.battery.ora.R;

import app.core.ThLogger;
import app.remoteconfig2.RemoteConfigController;
import app.wifi.scan.ScanStatus;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import fg.e0_2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import wifisecurity.WifiSecurityManager;

public final class SslStripScanner implements WifiSecurityMainPresenter.ScanTask {

    public final WifiSecurityMainPresenter presenter;

    public SslStripScanner(WifiSecurityMainPresenter presenter) {
        this.presenter = presenter;
    }

    // A redirect from the test page to a plain http address hints at SSL stripping.
    @Override
    public final void scan(ScanResultCollector scanCallback) {
        ThLogger thLogger;
        WifiSecurityMainPresenter wifiSecurityMainPresenter = this.presenter;
        WifiSecurityManager securityManager = wifiSecurityMainPresenter.securityManager;
        ScanStatus scanStatus = null;
        try {
            // URL parsing and openConnection sit in the outer try, so their IOException, such as
            // MalformedURLException, is handled by the outer catch.
            URL url = new URL(RemoteConfigController.getInstance().getString("SSLStripTestUrl", "http://wifi-check.example/"));
            HttpURLConnection httpURLConnection = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(10000);
            // Redirects must not be followed; otherwise getResponseCode would report the final
            // page and this Location header would be lost.
            httpURLConnection.setInstanceFollowRedirects(false);
            thLogger = WifiSecurityManager.logger;
            try {
                // getResponseCode performs the request, so network failures surface here and reach
                // the inner catch rather than the outer one.
                int responseCode = httpURLConnection.getResponseCode();
                if (responseCode >= 300 && responseCode < 400) {
                    // Tries the header name in two spellings and keeps the first non-null value.
                    String headerField = httpURLConnection.getHeaderField("Location");
                    if (headerField == null) {
                        headerField = httpURLConnection.getHeaderField("location");
                    }
                    if (headerField != null && headerField.startsWith("http://")) {
                        ScanStatus riskStatus = new ScanStatus(1, 4, securityManager.context.getString(R.string.text_sslstrip_risk_detect));
                        wifiSecurityMainPresenter.postOnMainThread(new e0_2(1, wifiSecurityMainPresenter, riskStatus));
                        scanCallback.accept(riskStatus);
                        return;
                    }
                    ScanStatus safeRedirectStatus = new ScanStatus(4);
                    wifiSecurityMainPresenter.postOnMainThread(new e0_2(1, wifiSecurityMainPresenter, safeRedirectStatus));
                    scanCallback.accept(safeRedirectStatus);
                    return;
                }
                ScanStatus safeStatus = new ScanStatus(4);
                wifiSecurityMainPresenter.postOnMainThread(new e0_2(1, wifiSecurityMainPresenter, safeStatus));
                scanCallback.accept(safeStatus);
            } catch (IOException e) {
                thLogger.warn("==> scanSSLStrip getResponseCode failed", e);
                ScanStatus failedStatus = new ScanStatus(4);
                wifiSecurityMainPresenter.postOnMainThread(new e0_2(1, wifiSecurityMainPresenter, failedStatus));
                scanCallback.accept(failedStatus);
            } finally {
                // Runs on every path through the inner try, including the early returns.
                httpURLConnection.disconnect();
            }
        } catch (IOException e) {
            thLogger = WifiSecurityManager.logger;
            thLogger.warn("==> scanSSLStrip connect failed", e);
            scanStatus = new ScanStatus(4);
            wifiSecurityMainPresenter.postOnMainThread(new e0_2(1, wifiSecurityMainPresenter, scanStatus));
            scanCallback.accept(scanStatus);
        }
    }
}
