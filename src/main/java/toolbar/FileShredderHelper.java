package toolbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import android.content.Intent;

import app.core.ThLogger;
import services.ServiceStarter;

/**
 * Keeps the notification toolbar's service running: holds the app context and, when asked,
 * starts the toolbar service again if the toolbar is switched on.
 */
public final class FileShredderHelper {
    public static final ThLogger logger = new ThLogger("ToolbarController");
    public static final ThLogger LOG = logger;
    private static volatile FileShredderHelper instance;

    public final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FileShredderHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static FileShredderHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (FileShredderHelper.class) {
                if (instance == null) {
                    instance = new FileShredderHelper(context);
                }
            }
        }
        return instance;
    }

    /** The toolbar's service; named, so that this helper does not load the whole toolbar. */
    public static final String TOOLBAR_SERVICE = "ora.lib.toolbar.service.ToolbarService";

    /** Restarts the toolbar service, on the main thread, when the toolbar setting is on. */
    public void cleanPending() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ToolbarNotificationChecker.isEnabled(context)) {
                    Intent intent = new Intent().setClassName(context, TOOLBAR_SERVICE);
                    ServiceStarter.getInstance(context).startService(intent, true, false,
                            success -> logger.debug("start toolbar service, success: " + success));
                }
            }
        });
    }
}
