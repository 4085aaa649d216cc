/*
 * Runs the Wi-Fi check and the white list screen under Robolectric against a faked connection to
 * "HomeNet", with "CafeNet" also in range. The three check tests start local servers on loopback
 * and write their URLs into the remote config defaults through pointChecksAt. They then open
 * WifiSecurityMainActivity and wait until a scan for HomeNet is stored in scanInfoDao. setUp
 * clears WifiSecurityManager's static instance so each test builds a fresh manager, and tearDown
 * shuts whichever server the test opened.
 */
package ora.lib.wifisecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.findText;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;

import android.app.Dialog;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import antivirus.security.clean.master.battery.ora.R;
import app.remoteconfig2.FrcManager;
import app.remoteconfig2.RemoteConfigController;
import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;
import ora.lib.wifisecurity.ui.activity.WifiSecurityWhiteListActivity;
import wifisecurity.WifiSecurityManager;

/**
 * The Wi-Fi check rates the connected network (its test addresses come from remote config and
 * point at loopback servers here) and shows the risk it finds; a network put on the white list
 * stays there.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiSecurityScreenTest {
    /**
     * Each is set only by the tests that use it and shut in tearDown; either may stay null.
     */
    private HttpServer server;
    private ServerSocket closingServer;

    @Before
    public void setUp() {
        // Without this reset, getInstance would hand back the manager made for an earlier test's
        // application, along with its stored scans.
        ReflectionHelpers.setStaticField(WifiSecurityManager.class, "instance", null);
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.stop(0);
        }
        if (closingServer != null) {
            closingServer.close();
        }
    }

    /** Connected to a WPA2 network; both networks are in range. */
    private static void connect(Context context, String ssid, String otherSsid) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // Network id 1 and the SSID give the shadow an active connection. The connected network is
        // also listed in the scan results, and both entries carry the same WPA2-PSK capability
        // string.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setNetworkId(1);
        shadowOf(wifi).setConnectionInfo(info);
        List<ScanResult> results = new ArrayList<>();
        for (String name : new String[]{ssid, otherSsid}) {
            ScanResult result = new ScanResult();
            result.SSID = name;
            result.capabilities = "[WPA2-PSK-CCMP][ESS]";
            results.add(result);
        }
        shadowOf(wifi).setScanResults(results);
    }

    /** The app's remote config, once its start-up tasks are done, points the checks at loopback. */
    private static void pointChecksAt(InetAddress loopback, String strip, String split) throws InterruptedException {
        Map<String, String> config = new HashMap<>();
        config.put("NetAccessibleTestAddress", loopback.getHostName());
        config.put("SSLStripTestUrl", strip);
        config.put("SSLSplitTestUrl", split);
        // Waits up to 50 × 200 ms, 10 s, for both FrcManager and RemoteConfigController to report
        // ready. The defaults are written after that, or once the wait runs out, and the calling
        // test checks that they read back.
        for (int i = 0; i < 50 && !(FrcManager.isReady() && RemoteConfigController.getInstance().isReady()); i++) {
            idle(200);
        }
        FrcManager.getInstance().setDefaults(config);
    }

    @Test
    public void checkShowsSslStripRisk() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // The SSL strip page redirects to plain http.
        server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        String base = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort();
        server.createContext("/strip", exchange -> {
            exchange.getResponseHeaders().add("Location", base + "/plain");
            // A 302 with length -1 sends the Location header and no body, so following /strip
            // lands on a plain http URL.
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.start();
        // The SSL split host ends every connection before a handshake.
        closingServer = new ServerSocket(0, 10, loopback);
        // Accepts each connection and closes it at once through try-with-resources, so a TLS
        // client gets no handshake. Once tearDown closes the socket, accept throws, isClosed turns
        // true and the loop ends.
        Thread closer = new Thread(() -> {
            while (!closingServer.isClosed()) {
                try (Socket socket = closingServer.accept()) {
                    socket.getInputStream();
                } catch (Exception e) {
                    // Closed.
                }
            }
        });
        // As a daemon, the thread cannot keep the test JVM running if the socket is never closed.
        closer.setDaemon(true);
        closer.start();
        pointChecksAt(loopback, base + "/strip", "https://" + loopback.getHostAddress() + ":" + closingServer.getLocalPort() + "/");
        // Confirms that the default written through FrcManager is what RemoteConfigController
        // returns, so the check really targets this server.
        assertEquals(base + "/strip", RemoteConfigController.getInstance().getString("SSLStripTestUrl", null));
        connect(context, "HomeNet", "CafeNet");

        WifiSecurityMainActivity screen = Robolectric.buildActivity(WifiSecurityMainActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        String risk = context.getString(R.string.text_sslstrip_risk_detect);
        // Waits up to 100 × 200 ms, 20 s, for the risk text to appear anywhere in the window.
        for (int i = 0; i < 100 && findText(root, risk) == null; i++) {
            idle(200);
        }
        assertNotNull(findText(root, "HomeNet"));
        assertNotNull(findText(root, risk));
        assertEquals(View.VISIBLE, screen.riskResultView.getVisibility());
        // The scan for HomeNet is stored once the check has finished.
        assertTrue(WifiSecurityManager.getInstance(context).scanInfoDao.exists("HomeNet"));
    }

    @Test
    public void checkClosesSslStripConnection() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // The SSL strip page answers 200 with a short body, then waits for the app to close.
        closingServer = new ServerSocket(0, 10, loopback);
        CountDownLatch closed = new CountDownLatch(1);
        Thread page = new Thread(() -> {
            try (Socket socket = closingServer.accept()) {
                java.io.InputStream in = socket.getInputStream();
                // Reads the request until four line-break bytes in a row, the blank line after the
                // headers. Any other byte resets the count, and end of stream forces 4. For
                // example, a request ending in "\r\n\r\n" counts 1, 2, 3, 4 and stops.
                for (int end = 0; end < 4; ) {
                    int b = in.read();
                    end = b == '\r' || b == '\n' ? end + 1 : b < 0 ? 4 : 0;
                }
                // Content-Length 2 matches the body "ok" exactly, so the client holds the whole
                // response and only closing the socket remains.
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\n\r\nok".getBytes("ISO-8859-1"));
                socket.setSoTimeout(20000);
                // read returns -1 only when the client closes its side. A 20 s timeout throws
                // instead, which leaves the latch at 1 and fails the await below.
                if (in.read() == -1) {
                    closed.countDown();
                }
            } catch (Exception e) {
                // Not closed.
            }
        });
        page.setDaemon(true);
        page.start();
        // Binding and then closing gives a port number that nothing listens on, so the split check
        // is aimed at a closed port.
        ServerSocket gone = new ServerSocket(0, 1, loopback);
        gone.close();
        pointChecksAt(loopback, "http://" + loopback.getHostAddress() + ":" + closingServer.getLocalPort() + "/strip",
                "https://" + loopback.getHostAddress() + ":" + gone.getLocalPort() + "/");
        connect(context, "HomeNet", "CafeNet");

        Robolectric.buildActivity(WifiSecurityMainActivity.class).setup();
        WifiSecurityManager manager = WifiSecurityManager.getInstance(context);
        // Polls up to 20 s for the stored HomeNet scan, which marks the end of the check.
        for (int i = 0; i < 100 && !manager.scanInfoDao.exists("HomeNet"); i++) {
            idle(200);
        }
        assertTrue(manager.scanInfoDao.exists("HomeNet"));
        // The scan is over: the page's connection must have been closed, not left open.
        assertTrue(closed.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void checkEndsWhenSslSplitHostNeverAnswers() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // The SSL split host takes the connection but never answers the handshake.
        closingServer = new ServerSocket(0, 10, loopback);
        ServerSocket gone = new ServerSocket(0, 1, loopback);
        gone.close();
        pointChecksAt(loopback, "http://" + loopback.getHostAddress() + ":" + gone.getLocalPort() + "/strip",
                "https://" + loopback.getHostAddress() + ":" + closingServer.getLocalPort() + "/");
        connect(context, "HomeNet", "CafeNet");

        Robolectric.buildActivity(WifiSecurityMainActivity.class).setup();
        WifiSecurityManager manager = WifiSecurityManager.getInstance(context);
        // Allows up to 150 × 200 ms, 30 s, longer than the other tests, for the check to give up
        // on the silent host and store its result.
        for (int i = 0; i < 150 && !manager.scanInfoDao.exists("HomeNet"); i++) {
            idle(200);
        }
        assertTrue(manager.scanInfoDao.exists("HomeNet"));
    }

    @Test
    public void whiteListKeepsAddedNetwork() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        connect(context, "HomeNet", "CafeNet");

        ActivityController<WifiSecurityWhiteListActivity> controller =
                Robolectric.buildActivity(WifiSecurityWhiteListActivity.class).setup();
        WifiSecurityWhiteListActivity screen = controller.get();
        idle(200);
        ArrayList<View> add = new ArrayList<>();
        // The add control is matched by its content description, and exactly one such view must
        // exist.
        screen.getWindow().getDecorView().findViewsWithText(add, context.getString(R.string.add),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, add.size());
        add.get(0).performClick();
        TextView cafe = null;
        // Waits up to 30 × 200 ms, 6 s, for the latest dialog to list CafeNet among the networks
        // in range.
        for (int i = 0; i < 30 && cafe == null; i++) {
            idle(200);
            Dialog sheet = ShadowDialog.getLatestDialog();
            cafe = sheet == null ? null : findText(sheet.getWindow().getDecorView(), "CafeNet");
        }
        assertNotNull(cafe);
        View row = cafe;
        // Climbs from the text to the view whose parent is the RecyclerView, which is the whole
        // list row, so the btn_add tapped is that row's own.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.btn_add).performClick();
        for (int i = 0; i < 30 && findText(screen.recyclerView, "CafeNet") == null; i++) {
            idle(200);
        }
        assertNotNull(findText(screen.recyclerView, "CafeNet"));
        // Destroying the screen and building a new one checks that the added network outlives this
        // activity instance; the count of "1" shows it was stored once.
        controller.pause().stop().destroy();

        WifiSecurityWhiteListActivity reopened = Robolectric.buildActivity(WifiSecurityWhiteListActivity.class).setup().get();
        for (int i = 0; i < 30 && findText(reopened.recyclerView, "CafeNet") == null; i++) {
            idle(200);
        }
        assertNotNull(findText(reopened.recyclerView, "CafeNet"));
        assertEquals("1", reopened.countText.getText().toString());
    }
}
