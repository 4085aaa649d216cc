package services;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.core.ThLogger;

/**
 * Starts the app's services, in the foreground where asked, and tells a callback whether the
 * start went through. {@link #serviceClass} names the toolbar service while the toolbar is on.
 */
public final class ServiceStarter {
    private static final ThLogger LOG = new ThLogger("ServiceStarter");
    private static volatile ServiceStarter instance;

    public final Context context;
    /** The service kept running for the notification toolbar; null while the toolbar is off. */
    public volatile Class<?> serviceClass;

    /** Told whether a service start went through. */
    public interface ServiceCallback {
        void onStarted(boolean success);
    }

    /** A callback for a repeated start. */
    public interface RetryCallback extends ServiceCallback {
        void onServiceRetry(boolean success);

        @Override
        default void onStarted(boolean success) {
            onServiceRetry(success);
        }
    }

    private ServiceStarter(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ServiceStarter getInstance(Context context) {
        if (instance == null) {
            synchronized (ServiceStarter.class) {
                if (instance == null) {
                    instance = new ServiceStarter(context);
                }
            }
        }
        return instance;
    }

    public static ServiceStarter with(Context context) {
        return getInstance(context);
    }

    /**
     * Starts the service of the intent. With {@code foreground} on Android 8+, it is started as a
     * foreground service (it must call startForeground soon). With {@code onlyIfAllowed}, a start
     * that the system refuses is not retried as a foreground start.
     */
    public void startService(Intent intent, boolean foreground, boolean onlyIfAllowed, ServiceCallback callback) {
        boolean success;
        try {
            if (foreground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                success = context.startForegroundService(intent) != null;
            } else {
                success = context.startService(intent) != null;
            }
        } catch (IllegalStateException | SecurityException e) {
            LOG.error("Fail to start service", e);
            success = false;
            if (!foreground && !onlyIfAllowed && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    success = context.startForegroundService(intent) != null;
                } catch (RuntimeException e2) {
                    LOG.error("Fail to start foreground service", e2);
                }
            }
        }
        if (callback != null) {
            callback.onStarted(success);
        }
    }
}
