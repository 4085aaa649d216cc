package app.security.lock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import app.core.ThLogger;

import applock.data.BreakInReportDao;

/**
 * One wrong unlock attempt that is being recorded as a break-in alert: the locked package, the
 * kind of lock and the code that was entered. The photo taken of the intruder is saved with
 * BreakInPhotoSaver, which files a report through {@link #reportDao} and then posts to
 * {@link #handler}.
 */
public final class BreakInMonitor {
    public static final ThLogger LOG = new ThLogger("BreakInMonitor");

    public final Context context;
    public final BreakInReportDao reportDao;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String packageName;
    public int lockingType;
    public String wronglyAttemptCode;

    public BreakInMonitor(Context context) {
        this.context = context.getApplicationContext();
        this.reportDao = new BreakInReportDao(this.context);
    }

    /** Takes the intruder photo with the front camera; BreakInPhotoSaver saves it and files the report. */
    public void takePhoto() {
        Camera camera = null;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int id = 0; id < Camera.getNumberOfCameras() && camera == null; id++) {
                Camera.getCameraInfo(id, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    camera = Camera.open(id);
                }
            }
            if (camera == null) {
                LOG.warn("No front camera for the break-in photo", null);
                return;
            }
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.startPreview();
            camera.takePicture(null, null, (data, taken) -> {
                taken.release();
                Bitmap bitmap = data == null || data.length == 0 ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap == null) {
                    LOG.warn("The camera gave no picture", null);
                    return;
                }
                new BreakInPhotoSaver(this, bitmap).start();
            });
        } catch (Exception e) {
            LOG.error("Fail to take the break-in photo", e);
            if (camera != null) {
                camera.release();
            }
        }
    }
}
