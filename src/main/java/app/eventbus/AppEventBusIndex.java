/*
 * Precomputed subscriber index for greenrobot EventBus. For each subscriber class it lists the
 * handler method names and the event type each one takes, and for most entries the thread mode and
 * priority too. The static block fills the shared map once, when the class loads, and
 * getSubscriberInfo answers EventBus lookups from it by class. A class missing from the map gets
 * null, so this index describes none of its handlers.
 */
package app.eventbus;

import e40.BatteryLevelEvent;
import app.battery.model.ChargeTimeEvent;
import e40.ChargingStateEvent;
import app.battery.model.DrainTimeEvent;
import app.battery.model.SampleEvent;

import java.util.HashMap;

import ora.lib.applock.business.lockingscreen.AppLockingActivity;
import ora.lib.applock.business.lockingscreen.LockingScreenHelper;
import ora.lib.applock.service.AppLockMonitorService;
import ora.lib.applock.ui.presenter.AppLockAppListPresenter;
import ora.lib.appmanager.ui.presenter.AppBackupManagerPresenter;
import ora.lib.battery.ui.presenter.BatteryInfoMainPresenter;
import ora.lib.clipboardmanager.ui.presenter.ClipboardManagerPresenter;
import ora.lib.telsara.ui.presenter.TelsaRaMainPresenter;
import ora.lib.toolbar.service.ToolbarService;
import ora.lib.widget.activity.WidgetFunctionActivity;

import org.greenrobot.eventbus.ThreadMode;

import vd0.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import vd0.SubscriberMethodInfo;

import x80.NotificationInterceptedEvent;

public final class AppEventBusIndex implements SubscriberInfoIndex {
    /**
     * Raw map from subscriber Class to its SimpleSubscriberInfo; it is filled only in the static
     * block and read only by getSubscriberInfo.
     */
    public static final HashMap SUBSCRIBER_INFO = new HashMap<>();

    static {
        // Each entry pairs a method name with the event type it accepts, so renaming a handler or
        // changing its parameter type on the subscriber means updating the matching entry here.
        // This listener handles four events, all on the main thread with priority 0.
        SUBSCRIBER_INFO.put(notificationmonitor.DefaultServiceListener.class, new SimpleSubscriberInfo(notificationmonitor.DefaultServiceListener.class, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onTelsaRaComplete", x80.TelsaRaCompleteEvent.class, ThreadMode.MAIN, 0),
                new SubscriberMethodInfo("onTelsaRaAllComplete", x80.TelsaRaAllCompleteEvent.class, ThreadMode.MAIN, 0),
                new SubscriberMethodInfo("onTelsaRaEnabled", x80.TelsaRaEnabledEvent.class, ThreadMode.MAIN, 0),
                new SubscriberMethodInfo("onTelsaRaDisabled", x80.TelsaRaDisabledEvent.class, ThreadMode.MAIN, 0),
        }));
        // Intercepted-notification events reach this presenter on the main thread.
        SUBSCRIBER_INFO.put(TelsaRaMainPresenter.class, new SimpleSubscriberInfo(TelsaRaMainPresenter.class, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onNotificationInterceptedEvent", NotificationInterceptedEvent.class, ThreadMode.MAIN, 0),
        }));
        SUBSCRIBER_INFO.put(ToolbarService.class, new SimpleSubscriberInfo(ToolbarService.class, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onFlashlightStateUpdate", app.util.flags.BooleanFlagHolder.class, ThreadMode.MAIN, 0),
        }));
        // Five battery events map to five separate handlers, each delivered on the main thread.
        SUBSCRIBER_INFO.put(BatteryInfoMainPresenter.class, new SimpleSubscriberInfo(BatteryInfoMainPresenter.class, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onBatteryPercentChangedEvent", BatteryLevelEvent.class, ThreadMode.MAIN, 0),
                new SubscriberMethodInfo("onBatteryChargingChangedEvent", ChargingStateEvent.class, ThreadMode.MAIN, 0),
                new SubscriberMethodInfo("onBatteryLifeChangedEvent", DrainTimeEvent.class, ThreadMode.MAIN, 0),
                new SubscriberMethodInfo("onBatteryChargeChangedEvent", ChargeTimeEvent.class, ThreadMode.MAIN, 0),
                new SubscriberMethodInfo("onBatteryInfoUpdateEvent", SampleEvent.class, ThreadMode.MAIN, 0),
        }));
        SUBSCRIBER_INFO.put(WidgetFunctionActivity.class, new SimpleSubscriberInfo(WidgetFunctionActivity.class, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onWidgetEvent", widgetevent.WidgetEvent.class, ThreadMode.MAIN, 0),
        }));
        SUBSCRIBER_INFO.put(ClipboardManagerPresenter.class, new SimpleSubscriberInfo(ClipboardManagerPresenter.class, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onClipContentChangedEvent", s40.ClipContentChangedEvent.class, ThreadMode.MAIN, 0),
        }));
        // Both locking-screen events are nested types of LockingScreenHelper and are delivered on
        // the main thread.
        SUBSCRIBER_INFO.put(AppLockingActivity.class, new SimpleSubscriberInfo(AppLockingActivity.class, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onDismissLockingScreenEvent", LockingScreenHelper.DismissLockingScreenEvent.class, ThreadMode.MAIN, 0),
                new SubscriberMethodInfo("onReInitFingerprintEvent", LockingScreenHelper.ReInitFingerprintEvent.class, ThreadMode.MAIN, 0),
        }));
        SUBSCRIBER_INFO.put(x40.AdFreeChecker.class, new SimpleSubscriberInfo(x40.AdFreeChecker.class, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onLicenseStatusChangedEvent", xp.LicenseStatusChangedEvent.class, ThreadMode.MAIN, 0),
        }));
        // These entries use the two-argument SubscriberMethodInfo constructor, so thread mode and
        // priority come from that constructor's defaults instead of the explicit MAIN and 0 used
        // by the other entries.
        SUBSCRIBER_INFO.put(AppLockAppListPresenter.class, new SimpleSubscriberInfo(AppLockAppListPresenter.class, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onLockEnabledChangedEvent", lockevents.LockEnabledChangedEvent.class),
                new SubscriberMethodInfo("onRemoveApplockEvent", model.RemoveAppLockEvent.class),
        }));
        // Same two-argument form as the entry above.
        SUBSCRIBER_INFO.put(AppLockMonitorService.class, new SimpleSubscriberInfo(AppLockMonitorService.class, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onUnlockAppSucceed", events.UnlockAppEvent.class),
        }));
        SUBSCRIBER_INFO.put(AppBackupManagerPresenter.class, new SimpleSubscriberInfo(AppBackupManagerPresenter.class, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onApkInstalledEvent", backupstore.AppLockPolicy.ApkInstalledEvent.class, ThreadMode.MAIN, 0),
        }));
        // Both handlers share the name onEvent and are told apart only by their event types.
        SUBSCRIBER_INFO.put(app.manager.presenter.AppInstallReceiver.class, new SimpleSubscriberInfo(app.manager.presenter.AppInstallReceiver.class, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onEvent", app.usage.manager.AppStorageManager.StorageEvent.class, ThreadMode.MAIN, 0),
                new SubscriberMethodInfo("onEvent", app.usage.manager.AppLastUsedManager.LastUsedEvent.class, ThreadMode.MAIN, 0),
        }));
    }

    @Override
    public final SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // The map is keyed by exact class, so in this lookup a subclass of a listed subscriber
        // does not match its parent's entry.
        final SubscriberInfo info = (SubscriberInfo) SUBSCRIBER_INFO.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
