package scanmanager;

import android.content.Context;

import scanhelper.MediaScannerHelper;
import scanner.MediaScanListener;
import scanner.MediaScanner;

/** Holds the one network speed monitor of the home screen. */
public final class MediaScanManager {
    private static volatile MediaScanManager instance;
    public final MediaScanner scanner;

    private MediaScanManager(Context context) {
        this.scanner = new MediaScanner(context);
    }

    public static MediaScanManager getInstance(Context context) {
        if (instance == null) {
            synchronized (MediaScanManager.class) {
                if (instance == null) {
                    instance = new MediaScanManager(context);
                }
            }
        }
        return instance;
    }

    /** Removes the listener; the last one to go stops the sampling. */
    public void removeListener(MediaScanListener listener) {
        scanner.listeners.remove(listener);
        if (scanner.listeners.isEmpty()) {
            MediaScannerHelper.getInstance(scanner.context).unregister(scanner.callback);
        }
    }
}
