package torchcontrol;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import app.core.ThLogger;

/** The torch: the camera whose flash it uses and whether it is lit. */
public final class ClipboardEntryFilter {
    public static final ThLogger LOG = new ThLogger("TorchController");

    public final Context context;
    public final CameraManager cameraManager;
    /** The first camera with a flash unit; null when there is none. */
    public final String cameraId;
    public boolean torchOn;

    public ClipboardEntryFilter(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.cameraManager = (CameraManager) this.context.getSystemService(Context.CAMERA_SERVICE);
        this.cameraId = findFlashCamera(cameraManager);
    }

    private static String findFlashCamera(CameraManager manager) {
        if (manager == null) {
            return null;
        }
        try {
            for (String id : manager.getCameraIdList()) {
                Boolean hasFlash = manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(hasFlash)) {
                    return id;
                }
            }
        } catch (CameraAccessException | RuntimeException e) {
            LOG.error(null, e);
        }
        return null;
    }

    /** Whether the device has a flash that the torch can use. */
    public boolean isFlashAvailable() {
        return cameraId != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }
}
