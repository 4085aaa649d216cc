/*
 * Writes a tab's saved WebView state to the per-tab back-forward file that
 * RestoreBackForwardRunnable reads. It first deletes any old file. Then, only if the captured
 * history list is non-empty, it marshals the state Bundle through a Parcel and writes the bytes,
 * overwriting. With no list or an empty one the file stays absent, so a later restore takes its
 * missing-file path.
 */
package app.browser.callback;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.webkit.WebBackForwardList;

import app.core.ThLogger;

import app.common.TabFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ora.lib.oblebex.ui.view.TabWebView;

import app.files.FileUtils;

/**
 * Saves history of [TabWebView] to a file
 */
public final class SaveBackForwardRunnable implements Runnable {

    public final TabWebView webView;
    public final WebBackForwardList backForwardList;
    public final Bundle state;

    public SaveBackForwardRunnable(TabWebView webView, WebBackForwardList backForwardList, Bundle state) {
        this.webView = webView;
        this.backForwardList = backForwardList;
        this.state = state;
    }

    @Override
    public final void run() {
        TabWebView webView = this.webView;
        ThLogger logger = TabWebView.log;

        Context context = webView.getContext();
        File fileForBackForward = TabFileUtils.getBackForwardFile(context, webView.tabId);
        // Deleting first means a stale history never survives, even when nothing new is written.
        FileUtils.deleteFile(fileForBackForward);

        WebBackForwardList list = this.backForwardList;
        // The list only gates the write. What gets written is the Bundle in state, which must be
        // non-null whenever the list has entries.
        if (list != null && list.getSize() > 0) {

            // Write serialized data (parcel) to the [fileForBackForward]
            byte[] data;
            Parcel parcel = Parcel.obtain();
            parcel.setDataPosition(0);
            state.writeToParcel(parcel, 0);
            // The raw bytes from marshall are what Parcel.unmarshall turns back into a Bundle on
            // restore.
            data = parcel.marshall();
            parcel.recycle();

            FileOutputStream fos = null;
            try {
                // false opens the file in overwrite mode, truncating any earlier content.
                fos = new FileOutputStream(fileForBackForward, false);
                fos.write(data);
            } catch (Throwable writeError) {
                try {
                    if (fos != null) {
                        fos.close();
                    }

                    throw writeError;
                } catch (IOException ioError) {
                    logger.error(null, ioError);
                    return;
                }
            }

            try {
                // Reached after a successful write; a close failure here is only logged.
                fos.close();
            } catch (IOException closeError) {
                logger.error(null, closeError);
            }

        } else if (fileForBackForward.exists() && !fileForBackForward.delete()) {
            // This second delete only matters if the earlier deleteFile left the file in place. A
            // failure is logged, not thrown.
            logger.error("Fail to delete file, path: " + fileForBackForward.getAbsolutePath(), null);
        }

    }
}
