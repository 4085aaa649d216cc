/*
 * Keeps a foreground service running whose ongoing notification shows a toolbar built from a
 * collapsed and an expanded RemoteViews layout, both drawn from the static flashlight flag.
 * onCreate sets up the channel, the EventBus subscription, the Android 13+ notification app-op
 * watch and deletion receiver, and a state listener, then posts the notification. onDestroy undoes
 * these steps and shuts the executor down. Flashlight events from EventBus and a dismissed
 * notification both lead to refreshNotification, which rebuilds the views and notification and
 * then queues work on a single background thread.
 */
package ora.lib.toolbar.service;

import ad.appopen.AdManager;

import app.lifecycle.Analytics;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import appservice.BaseService;

import channelcompat.ChannelCompat;
import channeloptions.ChannelOptions;
import channelsetup.ChannelSetup;

import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.CrashReporter;
import app.core.ThLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.remoteconfig2.RemoteConfigController;

import statecontrol.StateController;

import statemonitor.StateChangeListener;
import statemonitor.StateMonitor;

import statetracker.StateTracker;

import toolbarhelper.ToolbarRemoteViewsBuilder;

import app.util.flags.BooleanFlagHolder;

import toolbartasks.AppOpsListener;
import toolbartasks.ChannelFactory;
import toolbartasks.NotificationChannelHelper;
import toolbartasks.ReceiverRegistrar;
import toolbartasks.StartTask;
import toolbartasks.StateListener;
import app.ui.tasks.ViewTask;

import w2.w_2;

/**
 * Foreground service that shows a toolbar notification with a flashlight button.
 */

public class ToolbarService extends BaseService {

    public static final ThLogger LOG = new ThLogger("ToolbarService");

    private static final String ACTION_NOTIFICATION_DELETED = "ora.lib.toolbar.service.NOTIFICATION_DELETED";

    public static final String TOOLBAR_CHANNEL_ID = "toolbar_service";

    public NotificationDeletedReceiver mNotificationDeletedReceiver;
    public NotificationManager mNotificationManager;
    /**
     * Static, so every instance and the EventBus handler share one value; onFlashlightStateUpdate
     * writes it on the main thread, and it is read whenever the views are rebuilt.
     */
    public static boolean isFlashlightOn = false;

    /**
     * Volatile so a write from another thread is seen by refreshNotification, which treats the
     * torch as turned on only when lastOnTime is strictly greater; with both still 0 it reports
     * off with time 0.
     */
    public static volatile long lastOnTime = 0;
    public static volatile long lastOffTime = 0;

    /**
     * Starts at -1 so the first buildNotification always finds more than 60000 ms have passed and
     * takes the current time.
     */
    public long lastNotifyTime = -1;

    /**
     * A single thread runs the queued StartTask and ViewTask one at a time in submission order;
     * once onDestroy shuts it down, refreshNotification returns without doing anything.
     */
    public final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    public final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    public Notification mNotification;

    public final ToolbarBinder mBinder = new ToolbarBinder();

    @Override
    public final ToolbarBinder getBinder() {
        return mBinder;
    }

    public final StateListener stateListener = new StateListener(this);
    public final AppOpsListener appOpsListener = new AppOpsListener(this);

    /**
     * Looks the manager up once and caches it; the result can still be null, which is why onCreate
     * checks it.
     */
    public final NotificationManager getNotificationManager() {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        return mNotificationManager;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Notification channels exist only from Android 8.0, so on older versions the notification
        // is posted without creating one; on newer ones the channel goes through each helper
        // before it is registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getNotificationManager();
            if (notificationManager != null) {
                ChannelCompat.prepare();
                NotificationChannel channel = ChannelFactory.create(getString(R.string.channel_name_toolbar));
                ChannelSetup.apply(channel);
                ChannelOptions.apply(channel);
                NotificationChannelHelper.apply(channel);
                notificationManager.createNotificationChannel(channel);
            }
        }

        // Guarded because EventBus throws when a subscriber that is already registered is
        // registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Posted after the channel is created so the notification has its channel when the service
        // enters the foreground; onStartCommand repeats this on every start.
        startForegroundNotification();

        AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        // The post-notification app op is only watched on Android 13+; a failure here is logged
        // and reported rather than thrown, so the rest of onCreate still runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                appOps.startWatchingMode("android:post_notification", getPackageName(), appOpsListener);
            } catch (Exception e) {
                LOG.error(null, e);
                CrashReporter.getInstance().recordException(e);
            }
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_NOTIFICATION_DELETED);
        // The receiver is only registered on Android 13+, leaving mNotificationDeletedReceiver
        // null on older versions, which is how onDestroy knows whether to unregister it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationDeletedReceiver receiver = new NotificationDeletedReceiver();
            mNotificationDeletedReceiver = receiver;
            ReceiverRegistrar.register(this, receiver, intentFilter);
        }

        // Register the state listener; the tracker is started with the first listener.
        StateMonitor monitor = StateController.getInstance(this).monitor;
        List<StateChangeListener> listeners = monitor.listeners;
        listeners.add(stateListener);
        if (listeners.size() == 1) {
            StateTracker.getInstance(monitor.context).register(monitor.observer);
        }
        monitor.update();

        AdManager adManager = AdManager.getInstance();
        // The ad manager is told about the widget only once it is initialized; otherwise the call
        // is skipped for this service start.
        if (adManager.initialized) {
            adManager.onStartFloatWidget();
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        startForegroundNotification();
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate and this method again and reposts the notification, possibly with a null intent
        // that is only passed on to super.
        return START_STICKY;
    }

    @Override
    public final void onDestroy() {
        if (mNotificationDeletedReceiver != null) {
            unregisterReceiver(mNotificationDeletedReceiver);
            mNotificationDeletedReceiver = null;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
                appOps.stopWatchingMode(appOpsListener);
            } catch (Exception ignore) {
                // Ignored
            }
        }

        // Passing true also removes the toolbar notification from the shade.
        stopForeground(true);

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        StateController.getInstance(this).removeListener(stateListener);
        // shutdown lets tasks already queued finish but refuses new ones, which is why
        // refreshNotification checks isShutdown before queueing.
        mExecutor.shutdown();
        super.onDestroy();
    }

    /**
     * Runs on the main thread for every BooleanFlagHolder posted, such as the one TorchActivity
     * posts after each toggle, so the toolbar follows the torch state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlashlightStateUpdate(BooleanFlagHolder data) {
        isFlashlightOn = data.enabled;
        refreshNotification();
    }

    /**
     * Builds both layouts from the current flag, stores them on the views builder and posts the
     * notification under the fixed id 180702; StartTask is queued only if startForeground did not
     * throw, since both sit in the same try.
     */
    public final void startForegroundNotification() {
        ToolbarRemoteViewsBuilder viewsBuilder = ToolbarRemoteViewsBuilder.getInstance(this);
        RemoteViews rv = viewsBuilder.collapsedViews = viewsBuilder.createViews(R.layout.keep_notification_toolbar_collapsed, isFlashlightOn);
        ToolbarRemoteViewsBuilder altViewsBuilder = ToolbarRemoteViewsBuilder.getInstance(this);
        RemoteViews rvAlt = altViewsBuilder.expandedViews = altViewsBuilder.createViews(R.layout.keep_notification_toolbar, isFlashlightOn);
        buildNotification(rv, rvAlt);

        try {
            startForeground(180702, mNotification);
            mExecutor.execute(new StartTask(this, 0));
        } catch (Exception e) {
            LOG.error(null, e);
            CrashReporter.getInstance().recordException(e);
        }
    }

    public final void refreshNotification() {
        // A refresh that a listener posted before onDestroy is dropped once the executor is shut down.
        if (mExecutor.isShutdown()) {
            return;
        }

        // Example: lastOnTime 5000 and lastOffTime 3000 give turnOn true and time 5000; lastOnTime
        // 3000 and lastOffTime 5000 give false and time 5000; equal values count as off.
        boolean turnOn = lastOnTime > lastOffTime;

        // Get notification views by UI info.
        ToolbarRemoteViewsBuilder viewsBuilder = ToolbarRemoteViewsBuilder.getInstance(this);
        RemoteViews rv = viewsBuilder.collapsedViews = viewsBuilder.createViews(R.layout.keep_notification_toolbar_collapsed, isFlashlightOn);
        ToolbarRemoteViewsBuilder altViewsBuilder = ToolbarRemoteViewsBuilder.getInstance(this);
        RemoteViews rvAlt = altViewsBuilder.expandedViews = altViewsBuilder.createViews(R.layout.keep_notification_toolbar, isFlashlightOn);
        buildNotification(rv, rvAlt);

        // Get notification views by toolbar status.
        ToolbarRemoteViewsBuilder statusBuilder = ToolbarRemoteViewsBuilder.getInstance(this);
        boolean flashlightOn = isFlashlightOn;
        long time = turnOn ? lastOnTime : lastOffTime;
        // Recreated only when missing, so updateViews always has both layouts to write the on/off
        // state and time into.
        if (statusBuilder.collapsedViews == null) {
            statusBuilder.collapsedViews = statusBuilder.createViews(R.layout.keep_notification_toolbar_collapsed, flashlightOn);
        }
        if (statusBuilder.expandedViews == null) {
            statusBuilder.expandedViews = statusBuilder.createViews(R.layout.keep_notification_toolbar, flashlightOn);
        }
        statusBuilder.updateViews(statusBuilder.collapsedViews, flashlightOn, turnOn, time);
        statusBuilder.updateViews(statusBuilder.expandedViews, flashlightOn, turnOn, time);

        // Queued last, after the views are updated; the single-threaded executor also runs it
        // after any earlier StartTask or ViewTask.
        mExecutor.execute(new ViewTask(this, 0));
    }

    /**
     * Builds the notification into mNotification without posting it; startForegroundNotification
     * is the caller that passes it to startForeground.
     */
    public final void buildNotification(RemoteViews rv, RemoteViews rvAlt) {
        Context context = getApplicationContext();
        w_2 builder = new w_2(this, TOOLBAR_CHANNEL_ID);
        // A random request code gives each build its own delete PendingIntent instead of reusing
        // one with the same code, and FLAG_IMMUTABLE keeps the intent fixed after creation.
        PendingIntent localIntent = PendingIntent.getBroadcast(context, new Random().nextInt(), new Intent(
                ACTION_NOTIFICATION_DELETED), PendingIntent.FLAG_IMMUTABLE);

        long thisNotifyTime = System.currentTimeMillis();
        // The timestamp moves only when more than a minute has passed since the last accepted one:
        // with lastNotifyTime 100000, a build at 130000 keeps 100000, while one at 160001 sets it
        // to 160001.
        if (thisNotifyTime - lastNotifyTime > 60000) {
            lastNotifyTime = thisNotifyTime;
        }

        builder.r = rv;
        builder.s = rvAlt;
        builder.w.deleteIntent = localIntent;
        builder.w.icon = R.drawable.keep_ic_notification;
        builder.q = -1;
        builder.j = 0;
        builder.m = "toolbar";
        builder.w.when = lastNotifyTime;
        builder.p = ContextCompat.getColor(context, antivirus.security.clean.master.battery.ora.R.color.colorPrimary);
        builder.c(Notification.FLAG_ONGOING_EVENT, true);
        builder.e(null);
        mNotification = builder.a();
    }

    /**
     * Bound clients get the running service itself from getService and call its methods directly.
     */
    public class ToolbarBinder extends BaseService.LocalBinder {
        @Override
        public final ToolbarService getService() {
            return ToolbarService.this;
        }
    }

    public final class NotificationDeletedReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Only the deletion action is handled; a null intent or any other action is ignored.
            if (intent != null && ACTION_NOTIFICATION_DELETED.equals(intent.getAction())) {
                Analytics.getInstance().logEvent("OTH_ToolbarDeleted", null);
                // Every dismissal is logged, but the views are rebuilt only when the remote config
                // flag is on, which defaults to off; refreshNotification does nothing once
                // onDestroy has shut the executor down.
                if (RemoteConfigController.getInstance().getBoolean("app", "RestartToolbarWhenDismiss", false)) {
                    ToolbarService.this.refreshNotification();
                }
            }
        }
    }
}
