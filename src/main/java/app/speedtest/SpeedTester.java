/*
 * Singleton that measures a connection in three asynchronous phases. A trace request returns a
 * key=value body from which the ip and loc are passed to mCallback. A download phase streams a
 * large response and derives downloadSpeed. An upload phase repeatedly posts requestBody and
 * derives uploadSpeed. Every call is enqueued through FirebasePerfOkHttpClient, so callbacks
 * arrive off the main thread, and results and failures are posted to mainHandler or to the
 * presenter's handler. start runs only the trace; startDownload and startUpload must be called
 * separately. All phases share the cancelled flag, and each phase retries a failed call up to four
 * times.
 */
package app.speedtest;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.applovin.impl.lb_2;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import app.runnables.CleanRunnable;
import ads.consent.DelayedActionRunnable;
import speedpresenter.PresenterTaskRunnable;

import ioutil.IoUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import network.speed.NetworkSpeedUtils;

import ora.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;

import p10.e0_2;
import p10.f0_2;
import p10.f_2;
import p10.x_2;
import p10.z_2;

import t10.e_2;

import app.core.ThLogger;

public final class SpeedTester {
    @SuppressLint("StaticFieldLeak")
    public static volatile SpeedTester sInstance;

    public static final ThLogger LOGGER = ThLogger.forClass(SpeedTester.class);

    /**
     * Bound to the main looper, so everything posted here, including the trace result, runs on the
     * UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * downloadStartTime and uploadStartTime are compared with SystemClock.elapsedRealtime, so each
     * must be set on that clock before its phase starts.
     */
    public long downloadStartTime = 0;
    public e_2 downloadCall;
    public int downloadRetryCount = 0;

    public int uploadRetryCount = 0;
    public int traceRetryCount = 0;
    public long uploadStartTime = 0;
    /**
     * Speeds are in bits per second: 8000 times the byte count, divided by the elapsed
     * milliseconds.
     */
    public long uploadedBytes = 0, downloadSpeed = 0, uploadSpeed = 0;
    public ByteArrayRequestBody requestBody;
    public e_2 uploadCall;

    public e_2 traceCall;

    public long downloadedBytes = 0;

    public SpeedTestListener mCallback;

    /**
     * 15 seconds, that is 15000 ms, is the window within which download and upload keep issuing
     * new requests.
     */
    public int timeoutMillis = (int) TimeUnit.SECONDS.toMillis(15);
    public boolean running = false;
    /**
     * This is the only volatile run flag; the network callbacks read it to decide whether to retry
     * or report.
     */
    private volatile boolean cancelled = false;
    public int downloadSampleCount = 0;
    public int uploadSampleCount = 0;
    /** The download speed as shown, set when the download phase ends. */
    public network.speed.model.SpeedResult result;

    public NetworkSpeedTestPresenter.SpeedTestCallback presenterCallback;

    public static SpeedTester getInstance() {
        if (sInstance == null) {
            synchronized (SpeedTester.class) {
                if (sInstance == null) {
                    sInstance = new SpeedTester();
                }
            }
        }
        return sInstance;
    }

    /**
     * Each attempt creates a new call from the same request and replaces traceCall, so cancel()
     * reaches the latest attempt.
     */
    public final void requestTrace(x_2 client, z_2 request) {
        traceCall = client.a(request);
        FirebasePerfOkHttpClient.enqueue(traceCall, new TraceCallback(client, request));
    }

    /**
     * Callback of the trace request; retries up to four times before reporting a failure.
     */
    final class TraceCallback implements f_2 {
        private final x_2 client;
        private final z_2 request;

        TraceCallback(x_2 client, z_2 request) {
            this.client = client;
            this.request = request;
        }

        /**
         * Lets PostedTaskRunnable, which holds only this callback, reach the tester's mCallback.
         */
        SpeedTester tester() {
            return SpeedTester.this;
        }

        @Override
        public void onFailure(p10.e_2 call, IOException e) {
            if (cancelled) return;
            // Since start() sets traceRetryCount to 0, the request goes out at most five times:
            // the first attempt plus four retries.
            if (traceRetryCount < 4) {
                traceRetryCount++;
                requestTrace(client, request);
            } else {
                // The failure runnable is posted only while a listener is set; the error is logged
                // either way.
                if (mCallback != null) {
                    mainHandler.post(new CleanRunnable(SpeedTester.this, 1));
                }
                LOGGER.error(null, e);
            }
        }

        @Override
        public void onResponse(p10.e_2 call, e0_2 response) {
            BufferedReader reader = null;
            String ip = null;
            String loc = null;
            try {
                try {
                    boolean success = response.b();
                    f0_2 body = response.g;
                    ThLogger.logBoolean(success);
                    // A response without a body counts as a failed attempt and uses the same retry
                    // budget as network failures.
                    if (body == null) {
                        if (traceRetryCount < 4) {
                            ++traceRetryCount;
                            requestTrace(client, request);
                            return;
                        }
                        mainHandler.post(new lb_2(SpeedTester.this, 2));
                        return;
                    }

                    // The trace body holds "key=value" lines; only ip and loc are used
                    reader = new BufferedReader(new InputStreamReader(body.byteStream()));
                    String lineText;
                    while ((lineText = reader.readLine()) != null) {
                        // Only lines that split into exactly two parts are used. A line loc=XX
                        // sets loc, while a=b=c splits into three parts and is ignored. If a key
                        // repeats, its last value wins.
                        String[] strings = lineText.split("=");
                        if (strings.length == 2) {
                            if (Objects.equals(strings[0], "ip")) {
                                ip = strings[1];
                            }

                            if (Objects.equals(strings[0], "loc")) {
                                loc = strings[1];
                            }
                        }
                    }
                } catch (Exception e) {
                    // A cancelled test ends silently here, and the finally block still closes the
                    // reader and the response.
                    if (cancelled) return;
                    // Once retries run out, the failure is posted and no result follows.
                    if (traceRetryCount < 4) {
                        ++traceRetryCount;
                        requestTrace(client, request);
                        return;
                    }
                    if (mCallback != null) {
                        mainHandler.post(new PostedTaskRunnable(this, 0));
                    }

                    LOGGER.error(null, e);
                    return;
                }
            } finally {
                // This runs on every path, including the early returns for retries, so each
                // handled response is closed.
                IoUtils.closeQuietly(reader);
                IoUtils.closeQuietly(response);
            }
            // ip or loc stays null if the body had no such line. The result is delivered on the
            // main thread and dropped if mCallback has been cleared by the time it runs.
            speedmodel.SpeedResult result = new speedmodel.SpeedResult(ip, loc);
            mainHandler.post(() -> { if (mCallback != null) mCallback.onSpeedResult(result); });
        }
    }

    /**
     * Keeps the upload loop going while the elapsed time is within timeoutMillis, inclusive. Past
     * that, running is cleared and the current call is cancelled. For example, with 15000 ms, a
     * response at 14990 ms starts another upload, while one at 15010 ms ends the phase.
     */
    public static void continueUpload(SpeedTester localSpeedTester, x_2 client) {
        if (SystemClock.elapsedRealtime() - localSpeedTester.uploadStartTime <= localSpeedTester.timeoutMillis) {
            localSpeedTester.startUpload(client);
        } else {
            localSpeedTester.running = false;
            localSpeedTester.uploadCall.cancel();
        }

    }

    /**
     * requestBody must be set before this is called, since every request posts it. Each response
     * or failure returns here through continueUpload, so one upload call at a time is in flight
     * until the timeout.
     */
    public final void startUpload(x_2 client) {
        running = true;
        cancelled = false;
        SpeedTester finalLocalSpeedTester = this;
        int finalTimeoutMillis = timeoutMillis;
        z_2.a_2 builder = new z_2.a_2();
        builder.i("https://speed.cloudflare.com/__up?measId=0");
        builder.g(requestBody);
        uploadCall = client.a(builder.b());
        FirebasePerfOkHttpClient.enqueue(uploadCall, new f_2() {
            @Override
            public void onFailure(p10.e_2 call, IOException e) {
                LOGGER.error("Fail to upload test, onFailure", e);
                if (finalLocalSpeedTester.cancelled) return;
                // A retry goes through continueUpload, so it happens only inside the timeout
                // window. Past the window, the phase ends without the failure post.
                if (finalLocalSpeedTester.uploadRetryCount < 4) {
                    LOGGER.debug("mUploadTestRetryCount: " + finalLocalSpeedTester.uploadRetryCount);
                    finalLocalSpeedTester.uploadRetryCount++;
                    continueUpload(finalLocalSpeedTester, client);
                } else {
                    finalLocalSpeedTester.running = false;
                    NetworkSpeedTestPresenter.SpeedTestCallback presenterCallback = finalLocalSpeedTester.presenterCallback;
                    if (presenterCallback != null) {
                        presenterCallback.presenter.handler.post(new PresenterTaskRunnable(presenterCallback, 0));
                    }
                }
            }

            @Override
            public void onResponse(p10.e_2 call, e0_2 response) {
                // Counts a fixed 1048576 bytes per response, whatever requestBody's actual length
                // or the response status.
                finalLocalSpeedTester.uploadedBytes += 1048576;  //1024 * 1024
                LOGGER.debug("==> uploadTest, onResponse, success: " + response.b());
                IoUtils.closeQuietly(response);
                if (SystemClock.elapsedRealtime() - finalLocalSpeedTester.uploadStartTime >= 0) {
                    // Uses the cumulative total. For example, 3 responses after 2000 ms give 3 ×
                    // 1048576 × 8000 / 2000 = 12,582,912 bits per second.
                    finalLocalSpeedTester.uploadSpeed = 1000 * 8L * finalLocalSpeedTester.uploadedBytes / (SystemClock.elapsedRealtime() - finalLocalSpeedTester.uploadStartTime);
                    if (SystemClock.elapsedRealtime() - finalLocalSpeedTester.uploadStartTime > finalTimeoutMillis) {
                        finalLocalSpeedTester.running = false;
                        finalLocalSpeedTester.uploadCall.cancel();
                    }
                }
                continueUpload(finalLocalSpeedTester, client);
            }
        });
    }

    /**
     * Starts a new download only while strictly inside the timeout window; outside it, nothing
     * happens and downloadSpeed keeps its last value. The current call is cancelled first, so only
     * one download is active.
     */
    public static void continueDownload(SpeedTester localSpeedTester, x_2 client) {
        if (SystemClock.elapsedRealtime() - localSpeedTester.downloadStartTime < localSpeedTester.timeoutMillis) {
            localSpeedTester.downloadCall.cancel();
            localSpeedTester.startDownload(client);
        }
    }

    public final void startDownload(x_2 client) {
        running = true;
        cancelled = false;
        SpeedTester finalLocalSpeedTester = this;
        int finalTimeoutMillis = timeoutMillis;
        z_2.a_2 builder = new z_2.a_2();
        // Requests 100 × 2 MiB = 209,715,200 bytes per call. The product fits in an int, and it is
        // widened to long only for the string.
        builder.i(("https://speed.cloudflare.com/__down?measId=0&bytes=" + ((long) (100 * (2 * 1024 * 1024)))));
        downloadCall = client.a(builder.b());
        FirebasePerfOkHttpClient.enqueue(downloadCall, new f_2() {
            @Override
            public void onFailure(p10.e_2 call, IOException e) {
                LOGGER.error("Fail to download test, onFailure", e);
                if (finalLocalSpeedTester.cancelled) return;
                if (finalLocalSpeedTester.downloadRetryCount < 4) {
                    LOGGER.debug("mDownloadTestRetryCount: " + finalLocalSpeedTester.downloadRetryCount);
                    finalLocalSpeedTester.downloadRetryCount++;
                    continueDownload(finalLocalSpeedTester, client);
                } else {
                    // Once retries run out, running is cleared and the failure goes to the
                    // presenter's own handler, not to mainHandler.
                    finalLocalSpeedTester.running = false;
                    NetworkSpeedTestPresenter.SpeedTestCallback presenterCallback = finalLocalSpeedTester.presenterCallback;
                    if (presenterCallback != null) {
                        presenterCallback.presenter.handler.post(new DelayedActionRunnable(presenterCallback, 3));
                    }
                }
            }

            @Override
            public void onResponse(p10.e_2 call, e0_2 response) {
                InputStream inputStream = null;
                try {
                    LOGGER.debug("==> downloadTest, onResponse, success: " + response.b());
                    f0_2 body = response.g;
                    if (body != null) {
                        inputStream = body.byteStream();
                        byte[] data = new byte[8192];
                        // Reads 8192-byte chunks and updates downloadSpeed after each one. For
                        // example, 2,000,000 bytes after 1000 ms give 16,000,000 bits per second.
                        // Reaching timeoutMillis stops the reading, and the finally block closes
                        // the stream.
                        while (true) {
                            int finished = inputStream.read(data);
                            // If the stream ends before the timeout, the download restarts through
                            // continueDownload, and startDownload sets running again.
                            // downloadedBytes keeps accumulating across restarts.
                            if (finished == -1) {
                                finalLocalSpeedTester.running = false;
                                continueDownload(finalLocalSpeedTester, client);
                                break;
                            }
                            finalLocalSpeedTester.downloadedBytes += finished;
                            long currentTime = SystemClock.elapsedRealtime() - downloadStartTime;
                            if (currentTime > 0L) {
                                finalLocalSpeedTester.downloadSpeed = 1000 * 8 * finalLocalSpeedTester.downloadedBytes / currentTime;
                                if (currentTime >= finalTimeoutMillis) {
                                    finalLocalSpeedTester.running = false;
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    LOGGER.error("Fail to download test, onResponse", e);
                    if (finalLocalSpeedTester.cancelled) return;
                    // A read error mid-stream uses the same retry budget as onFailure.
                    if (finalLocalSpeedTester.downloadRetryCount < 4) {
                        finalLocalSpeedTester.downloadRetryCount++;
                        continueDownload(finalLocalSpeedTester, client);
                        return;
                    }
                    finalLocalSpeedTester.running = false;
                    NetworkSpeedTestPresenter.SpeedTestCallback presenterCallback = finalLocalSpeedTester.presenterCallback;
                    if (presenterCallback != null) {
                        presenterCallback.presenter.handler.post(new DelayedActionRunnable(presenterCallback, 3));
                    }
                } finally {
                    IoUtils.closeQuietly(inputStream);
                    IoUtils.closeQuietly(response);
                }
            }
        });
    }

    /** Stops every phase: no call runs on after this. */
    public void cancel() {
        // The failure and read-error paths check cancelled first and return without retrying or
        // reporting.
        cancelled = true;
        running = false;
        if (traceCall != null) traceCall.cancel();
        if (downloadCall != null) downloadCall.cancel();
        if (uploadCall != null) uploadCall.cancel();
    }

    /**
     * Only traceRetryCount and the cancel flag are reset here. Byte totals and the download and
     * upload retry counts keep their earlier values.
     */
    public void start() {
        // Builds the trace request with accept and Content-Type pairs passed to the builder, then
        // hands it to requestTrace. The download and upload phases are not started here.
        traceRetryCount = 0;
        cancelled = false;
        x_2 client = NetworkSpeedUtils.getClient();
        z_2.a_2 builder = new z_2.a_2();
        builder.i("https://cloudflare.com/cdn-cgi/trace");
        builder.a("accept", "*/*");
        builder.a("Content-Type", "application/json");
        requestTrace(client, builder.b());
    }
}
