/*
 * Runs the network speed screen against a local HttpServer on a loopback port, whose base address
 * is published through the "speedtest.base_url" system property. Each test registers its own
 * download handler, and the first also an upload handler, beside the shared trace page. It then
 * builds the activity and alternates short real sleeps with advances of the main looper's clock.
 * The sleeps let the server threads and the app's worker threads progress, and the looper advances
 * run the posted UI updates. The first test waits for the duration text to appear; the second
 * leaves the screen mid-download and checks that no second download request arrives.
 */
package ora.lib.networkspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.pauseFrames;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import antivirus.security.clean.master.battery.ora.R;

import app.speedtest.SpeedTester;
import ora.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;

/**
 * The speed test runs its trace, download and upload against a loopback server (the system
 * property "speedtest.base_url" that the HTTP call reads) and shows the address and both speeds.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkSpeedScreenTest {
    /**
     * Created in each test and stopped in tearDown; it stays null only if a test fails before
     * creating it.
     */
    private HttpServer server;

    @Before
    public void setUp() {
        // Clears the speed tester singleton so a test does not reuse the instance, and its state,
        // built for an earlier test's application.
        SpeedTester.sInstance = null;
    }

    @After
    public void tearDown() {
        // Cleared so that a later test in the same JVM cannot reach a server that has already been
        // stopped.
        System.clearProperty("speedtest.base_url");
        if (server != null) {
            server.stop(0);
        }
    }

    /** A server on loopback whose trace page gives the loopback address and the place "ZZ". */
    private static HttpServer serverWithTrace(InetAddress loopback) throws IOException {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        // Callers read the real port after start.
        HttpServer server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        // A cached pool gives each exchange its own thread, so a handler that blocks, as the exit
        // test's download does, cannot hold up the trace page or other requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/cdn-cgi/trace", exchange -> {
            // Three newline-separated key=value lines; the tests check that the ip and loc values
            // end up on screen.
            byte[] body = ("fl=1\nip=" + loopback.getHostAddress() + "\nloc=ZZ\n").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        return server;
    }

    /**
     * Used inside the handlers. On interrupt it restores the interrupt flag and returns early
     * instead of throwing.
     */
    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Test
    public void measuresDownloadAndUpload() throws Exception {
        pauseFrames();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = serverWithTrace(loopback);
        server.createContext("/__down", exchange -> {
            pause(20);
            // 256 × 1024 = 262144 zero bytes, sent with an exact Content-Length after a 20 ms
            // delay so that the transfer takes measurable time.
            byte[] body = new byte[256 * 1024];
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/__up", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[8192];
                while (in.read(buffer) != -1) {
                    // The upload is read and dropped.
                }
            }
            // Network latency: the answer comes a little after the upload.
            pause(100);
            // A length of -1 means the response has no body; close then ends the exchange.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // The port is read after start because the system chose it.
        System.setProperty("speedtest.base_url", "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort());

        NetworkSpeedTestMainActivity screen = Robolectric.buildActivity(NetworkSpeedTestMainActivity.class).setup().get();
        TextView duration = screen.durationText;
        // Up to 800 rounds of 20 ms real sleep plus 100 ms of looper time. Non-empty duration text
        // marks a finished test.
        for (int i = 0; i < 800 && duration.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        String download = screen.downloadText.getText().toString();
        String upload = screen.uploadText.getText().toString();
        assertTrue("no result; download " + download + ", upload " + upload, duration.getText().length() > 0);
        assertEquals(loopback.getHostAddress(), screen.ipText.getText().toString());
        assertEquals("ZZ", screen.locationText.getText().toString());
        assertNotEquals("-", download);
        // A rate beginning with "0 " would mean no bytes were measured, so both speeds must be
        // shown and non-zero.
        assertTrue(download, !download.startsWith("0 "));
        assertNotEquals("-", upload);
        assertTrue(upload, !upload.startsWith("0 "));
    }

    @Test
    public void exitDuringDownloadStopsTheTest() throws Exception {
        pauseFrames();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = serverWithTrace(loopback);
        AtomicInteger downloads = new AtomicInteger();
        CountDownLatch slowNetwork = new CountDownLatch(1);
        server.createContext("/__down", exchange -> {
            downloads.incrementAndGet();
            // Announces 1024 × 1024 = 1048576 bytes but sends and flushes only 8192. The client
            // has then started reading while the handler waits on the latch for up to 30 seconds.
            exchange.sendResponseHeaders(200, 1024 * 1024);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(new byte[8192]);
                out.flush();
                // The rest of the body is slow to come; the user leaves meanwhile.
                slowNetwork.await(30, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        server.start();
        System.setProperty("speedtest.base_url", "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort());

        try {
            NetworkSpeedTestMainActivity screen = Robolectric.buildActivity(NetworkSpeedTestMainActivity.class).setup().get();
            // Waits until the first download request reaches the server before the user leaves.
            for (int i = 0; i < 200 && downloads.get() == 0; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertEquals(1, downloads.get());
            // The close icon opens a confirmation dialog. The looper is advanced so the dialog
            // shows before its positive button is clicked.
            screen.findViewById(R.id.iv_close).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // A retry of the cancelled download would reach the server right away.
            for (int i = 0; i < 20; i++) {
                // Allows about a second of real time for any retried download to arrive; the count
                // must still be one and the activity must be finishing.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertTrue(screen.isFinishing());
            assertEquals(1, downloads.get());
        } finally {
            // Releasing the latch lets the blocked handler thread return, so tearDown can stop the
            // server even when an assertion has failed.
            slowNetwork.countDown();
        }
    }
}
