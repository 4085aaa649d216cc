package app.dataurl;

import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;

import app.browser.DownloadCompletedNotifier;
import app.browser.DownloadController;
import app.common.TabFileUtils;

/**
 * Saves the content of a data: url (base64 or url-encoded) as a file in the public Downloads
 * folder, then tells the controller's listeners on the main thread that it finished or failed.
 */
public final class DataUrlDownloadTask implements Runnable {
    public final DownloadController controller;
    public final String fileName;
    public final String data;
    public final String mediaType;
    /** Whether the url's header ends in ";base64"; otherwise data is url-encoded text. */
    public final boolean base64;

    public DataUrlDownloadTask(DownloadController controller, String fileName, String data, String mediaType, boolean base64) {
        this.controller = controller;
        this.fileName = fileName;
        this.data = data;
        this.mediaType = mediaType;
        this.base64 = base64;
    }

    @Override
    public void run() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(dir, TabFileUtils.sanitizeFileName(fileName));
        try {
            byte[] bytes;
            if (base64) {
                bytes = Base64.decode(data, Base64.DEFAULT);
            } else {
                bytes = URLDecoder.decode(data.replace("+", "%2B"), "UTF-8").getBytes("UTF-8");
            }
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
        } catch (Exception e) {
            DownloadController.LOG.error("Fail to save data url, file: " + file, e);
            controller.handler.post(() -> {
                if (controller.listeners != null) {
                    for (DownloadController.DownloadEventListener listener : new java.util.ArrayList<>(controller.listeners)) {
                        listener.onDownloadFailed();
                    }
                }
            });
            return;
        }
        controller.handler.post(new DownloadCompletedNotifier(controller, file));
    }
}
