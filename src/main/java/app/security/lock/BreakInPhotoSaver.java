/*
 * Saves a captured bitmap as a PNG on a background thread and files a break-in report for it.
 * run() uses a "BreakInReports" folder under the app's external pictures directory, creating it if
 * needed. It writes and then recycles the bitmap, and inserts a report built from the file path
 * and the monitor's locking type, attempt code and package name. If the folder can't be made, it
 * logs and returns at once. After a write or insert exception it still goes on to post a runnable
 * to the monitor's handler.
 */
package app.security.lock;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import applock.data.BreakInReportDao;

import com.applovin.impl.n9_2;

import ioutil.IoUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class BreakInPhotoSaver extends Thread {
    public final Bitmap bitmap;

    public final BreakInMonitor monitor;

    public BreakInPhotoSaver(BreakInMonitor monitor, Bitmap bitmap) {
        this.monitor = monitor;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        File mediaFile;
        Bitmap bitmap = this.bitmap;
        BreakInMonitor monitor = this.monitor;
        Context context = monitor.context;
        File mediaStorageDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BreakInReports");
        if (mediaStorageDir.exists() || mediaStorageDir.mkdirs()) {
            // The name's hidden parts come out empty here; the time in ms names each photo.
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "" + new SimpleDateFormat("", Locale.US).format(new Date()) + System.currentTimeMillis());
        } else {
            BreakInMonitor.LOG.error("Failed to create directory", null);
            mediaFile = null;
        }
        if (mediaFile == null) {
            BreakInMonitor.LOG.error("Error creating media file, check storage permissions.", null);
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(mediaFile);
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // Once recycled, the bitmap can't be drawn again. If opening the file throws, this
            // line is skipped and the bitmap stays live.
            bitmap.recycle();
            BreakInReportDao.BreakInReport report = new BreakInReportDao.BreakInReport();
            report.photoPath = mediaFile.getAbsolutePath();
            // Taken after the write, so it can be a few ms later than the millis in the file name.
            report.timestamp = System.currentTimeMillis();
            report.lockingType = monitor.lockingType;
            report.wronglyAttemptCode = monitor.wronglyAttemptCode;
            report.packageName = monitor.packageName;
            monitor.reportDao.insert(report);
            IoUtils.closeQuietly(out);
        } catch (FileNotFoundException e) {
            BreakInMonitor.LOG.error("File not found, ", e);
            IoUtils.closeQuietly(out);
        } catch (Exception e2) {
            BreakInMonitor.LOG.error("Exception happens, ", e2);
            IoUtils.closeQuietly(out);
        } catch (Throwable th) {
            IoUtils.closeQuietly(out);
            throw th;
        }
        monitor.handler.post(new n9_2(this, 1));
    }
}
