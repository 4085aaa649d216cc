/*
 * Runnable that tells each DownloadEventListener of the controller that a download finished,
 * passing the file. If the listener list is null, nobody is told. Otherwise the list is walked by
 * index on whichever thread runs this task, with its size read once before the loop.
 */
package app.browser;

import java.io.File;
import java.util.ArrayList;

public final class DownloadCompletedNotifier implements Runnable {
    public final DownloadController controller;
    public final File file;

    public DownloadCompletedNotifier(DownloadController downloadController, File file) {
        this.controller = downloadController;
        this.file = file;
    }

    @Override
    public final void run() {
        DownloadController downloadController = this.controller;
        ArrayList<DownloadController.DownloadEventListener> listeners = downloadController.listeners;
        if (listeners != null) {
            int size = listeners.size();
            int index = 0;
            while (index < size) {
                DownloadController.DownloadEventListener listener = listeners.get(index);
                index++;
                listener.onDownloadCompleted(this.file);
            }
        }
    }
}
