package app.task;

import android.net.Uri;

import java.io.File;

import app.browser.DownloadCompletedNotifier;
import app.browser.DownloadController;

/**
 * Tells the download controller's listeners that a download finished into the file of the given
 * uri (mode 2, the one used).
 */
public final class DownloadCompleteTask implements Runnable {
    public final int mode;
    public final DownloadController.DownloadCompleteReceiver receiver;
    public final Uri fileUri;

    public DownloadCompleteTask(int mode, DownloadController.DownloadCompleteReceiver receiver, Uri fileUri) {
        this.mode = mode;
        this.receiver = receiver;
        this.fileUri = fileUri;
    }

    @Override
    public void run() {
        String path = fileUri.getPath();
        new DownloadCompletedNotifier(receiver.controller, new File(path == null ? fileUri.toString() : path)).run();
    }
}
