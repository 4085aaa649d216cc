/*
 * Rebuilds a tab's history from the file that SaveBackForwardRunnable writes. It reads the whole
 * back-forward file into memory and unmarshalls it into a Bundle through a Parcel. It then posts
 * RestoreStateRunnable to the WebView's thread to apply the Bundle. A missing file, a read error
 * or a bad parcel each instead post a task that passes null to the callback, so on each of these
 * paths the callback hears back on the WebView's thread.
 */
package app.browser.callback;

import android.os.Bundle;
import android.os.Parcel;

import androidx.fragment.app.FragmentActivity;

import app.core.ThLogger;

import ioutil.IoUtils;
import app.common.TabFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import ora.lib.oblebex.ui.view.TabWebView;

import app.files.FileUtils;

import webtab.ResultConsumer;

/**
 * Restores the WebView history from a file
 */
public final class RestoreBackForwardRunnable implements Runnable {

    public final TabWebView webView;
    public final FragmentActivity activity;
    public final ResultConsumer callback;

    public RestoreBackForwardRunnable(TabWebView webView, FragmentActivity activity, ResultConsumer callback) {
        this.webView = webView;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        TabWebView webView = this.webView;
        ThLogger tabLogger = TabWebView.log;
        long tabId = webView.tabId;
        // The path depends only on the context and tabId, matching the path the saver builds for
        // the same tab.
        File backForwardFile = TabFileUtils.getBackForwardFile(this.activity, tabId);
        if (!backForwardFile.exists()) {
            tabLogger.debug("backForwardFile does not exist, path: " + backForwardFile);
            webView.post(new TypedTaskRunnable(callback, 0));
            return;
        }

        // Read history file
        ThLogger logger = FileUtils.logger;
        // The buffer is sized from the file length, so the whole file is read into one array.
        byte[] bytes = new byte[(int) backForwardFile.length()];

        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(backForwardFile);
            inputStream.read(bytes);

        } catch (IOException e) {
            FileUtils.logger.error(null, e);
            // A null buffer marks the read failure for the check below.
            bytes = null;

        } finally {
            // The finally block closes the stream after both a successful and a failed read.
            IoUtils.close(inputStream);
        }

        if (bytes == null) {
            tabLogger.debug("Fail to read backForwardFile, path: " + backForwardFile.getAbsolutePath());
            webView.post(new TypedCallbackRunnable(callback, 0));

        } else {
            tabLogger.debug("Restore backForwardFile, path: " + backForwardFile.getAbsolutePath());

            // Parse the history file
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the position at the end of the data, so it is rewound before the
            // Bundle reads it back.
            parcel.setDataPosition(0);

            Bundle bundle = new Bundle();
            try {
                bundle.readFromParcel(parcel);
            } catch (IllegalArgumentException e) {
                tabLogger.error(null, e);
                webView.post(new TypedCallbackRunnable(callback, 0));
                return;
            } finally {
                // The parcel is recycled whether parsing worked or not, including when the catch
                // returns early.
                parcel.recycle();
            }

            // Load URL
            webView.post(new RestoreStateRunnable(webView, bundle, callback));
        }

    }
}
