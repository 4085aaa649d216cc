/*
 * Runs as a posted task that gives the file name to each listener registered on the controller
 * when it runs; the mode field is stored but never read here.
 */
package app.task;

import app.browser.DownloadController;

/** Tells the download controller's listeners that a download started (mode 1, the one used). */
public final class DownloadStartTask implements Runnable {
    public final int mode;
    public final DownloadController controller;
    public final String fileName;

    public DownloadStartTask(int mode, DownloadController controller, String fileName) {
        this.mode = mode;
        this.controller = controller;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        if (controller.listeners == null) {
            return;
        }
        // Iterates a copy, so a listener may unregister itself during its callback.
        for (DownloadController.DownloadEventListener listener : new java.util.ArrayList<>(controller.listeners)) {
            listener.onDownloadStarted(fileName);
        }
    }
}
