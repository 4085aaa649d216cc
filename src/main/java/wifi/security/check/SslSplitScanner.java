/*
 * Tests whether a TLS connection is being intercepted by opening an HTTPS connection to a
 * remote-configured URL and checking the subject names of the certificates the server presents.
 * The resulting ScanStatus is posted to the presenter's main thread inside an mi_2 of type 1 and
 * then handed to the ScanResultCollector. The connection is disconnected in the finally block
 * whenever it was opened.
 */
package wifi.security.check;

import android.content.Context;

import antivirus.security.clean.master.battery.ora.R;

import app.remoteconfig2.RemoteConfigController;
import app.wifi.scan.ScanStatus;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ironsource.mi_2;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.security.Principal;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;

import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import wifisecurity.WifiSecurityManager;

public final class SslSplitScanner implements WifiSecurityMainPresenter.ScanTask {

    public final WifiSecurityMainPresenter presenter;

    public SslSplitScanner(WifiSecurityMainPresenter presenter) {
        this.presenter = presenter;
    }

    // The server certificate must name the trusted host, otherwise the connection may be split.
    @Override
    public final void scan(ScanResultCollector scanCallback) {
        WifiSecurityMainPresenter wifiSecurityMainPresenter = this.presenter;
        WifiSecurityManager securityManager = wifiSecurityMainPresenter.securityManager;
        Context context = securityManager.context;
        HttpsURLConnection httpsURLConnection = null;
        try {
            // Both this URL and the trusted host name below come from remote config with built-in
            // defaults. A malformed URL throws MalformedURLException, which is an IOException, and
            // so takes the catch branch.
            URL url = new URL(RemoteConfigController.getInstance().getString("SSLSplitTestUrl", "https://wifi-check.example/"));
            httpsURLConnection = (HttpsURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            // Connecting and reading each wait at most 10 seconds before failing with an
            // IOException.
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.connect();
            // getServerCertificates throws SSLPeerUnverifiedException, an IOException, if the peer
            // was not verified.
            Certificate[] serverCertificates = httpsURLConnection.getServerCertificates();
            // Starts as the risk result, so an empty certificate array, or one with no X509
            // entries, reports the risk.
            ScanStatus scanStatus = new ScanStatus(1, 3, context.getString(R.string.text_sslsplit_risk_detect));
            int length = serverCertificates.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    break;
                }
                Certificate certificate = serverCertificates[index];
                if (certificate instanceof X509Certificate) {
                    Principal subjectDN = ((X509Certificate) certificate).getSubjectDN();
                    // A missing subject, or one whose name lacks the trusted host text, keeps the
                    // risk result and moves on to the next certificate. The first matching
                    // certificate sets ScanStatus(3) and stops the loop. String.valueOf turns a
                    // null name into the text null.
                    if (subjectDN == null || !String.valueOf(subjectDN.getName()).contains(RemoteConfigController.getInstance().getString("SSLSplitTrustHostName", "github.io"))) {
                        scanStatus = new ScanStatus(1, 3, context.getString(R.string.text_sslsplit_risk_detect));
                    } else {
                        scanStatus = new ScanStatus(3);
                        break;
                    }
                }
                index++;
            }
            wifiSecurityMainPresenter.postOnMainThread(new mi_2(1, wifiSecurityMainPresenter, scanStatus));
            scanCallback.accept(scanStatus);
        } catch (IOException e) {
            WifiSecurityManager.logger.warn("==> scanSSLSplit connect failed", e);
            ScanStatus failedStatus = new ScanStatus(3);
            wifiSecurityMainPresenter.postOnMainThread(new mi_2(1, wifiSecurityMainPresenter, failedStatus));
            scanCallback.accept(failedStatus);
        } finally {
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
    }
}
