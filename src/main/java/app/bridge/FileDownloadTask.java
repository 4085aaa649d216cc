/*
 * Downloads the url's body with HTTP GET into the given file, creating its folder first, with
 * 15-second connect and read timeouts. Failures are only logged and never reported to a caller.
 * The connection is disconnected on every path through finally.
 */
package app.bridge;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.core.ThLogger;

/**
 * Background download of one file (kind 1: the update dialog's title image into its cache file).
 * The data goes to a ".tmp" file first and is renamed only when complete, so a broken download
 * never leaves a partial cache file.
 */
public final class FileDownloadTask implements Runnable {
    private static final ThLogger LOG = new ThLogger("FileDownloadTask");
    public final int kind;
    public final String url;
    public final File file;

    public FileDownloadTask(int kind, String url, File file) {
        this.kind = kind;
        this.url = url;
        this.file = file;
    }

    @Override
    public void run() {
        File tmp = new File(file.getPath() + ".tmp");
        HttpURLConnection connection = null;
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Any status other than 200 ends the task before the temporary file is created, so
            // there is nothing to clean up.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                LOG.error("Download failed, http " + connection.getResponseCode() + ": " + url, null);
                return;
            }
            // Both streams close here, before the rename, so the temporary file is complete and
            // flushed when it is moved.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            // When the move fails, the temporary copy is removed rather than left beside the
            // target.
            if (!tmp.renameTo(file)) {
                LOG.error("Cannot move the download to " + file, null);
                tmp.delete();
            }
        } catch (IOException e) {
            // An IOException during the connect or the copy can leave a partial temporary file,
            // which is deleted here.
            LOG.error("Download failed: " + url, e);
            tmp.delete();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
