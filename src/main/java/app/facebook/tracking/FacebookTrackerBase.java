package app.facebook.tracking;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

import antivirus.security.clean.master.battery.ora.R;
import app.bridge.DeferredActionRunnable;
import app.core.BaseApplication;
import app.core.InstallReferrerHelper;
import app.core.ThLogger;
import app.lifecycle.Analytics;
import revenue.AdRevenueData;

/**
 * Base of the Facebook tracker. On registration it joins Analytics' click and revenue listeners
 * and starts the SDK; until the SDK reports that it is ready (see {@link #onSdkInitialized}), ad
 * clicks, ad revenue and purchases are queued and then sent in order.
 */
public abstract class FacebookTrackerBase extends TrackHandler implements TrackingListener, RevenueListener {
    public static final ThLogger LOGGER = new ThLogger("FacebookTrackerBase");

    /** Where the SDK's "initialized" step runs (DeferredActionRunnable posts it here). */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile boolean sdkReady = false;
    private final ArrayList<Runnable> pending = new ArrayList<>();

    /** Starts the SDK; runs the completion once it is ready. */
    public abstract void initialize(DeferredActionRunnable completion);

    public abstract void trackAdImpression(AdRevenueData adData);

    public abstract void trackAdClick(String adType);

    public abstract void trackBatch(ArrayList<?> payload);

    public abstract void trackEvent(String event, HashMap<String, Object> params);

    public abstract void trackPurchase(PurchaseEvent purchaseEvent);

    @Override
    public void initialize(Application application) {
        this.hostApplication = application;
        Analytics analytics = Analytics.getInstance();
        if (!analytics.listeners.contains(this)) {
            analytics.listeners.add(this);
        }
        if (!analytics.revenueListeners.contains(this)) {
            analytics.revenueListeners.add(this);
        }
        initialize(new DeferredActionRunnable(this, 1));
    }

    /** The SDK is ready: send what was queued. Runs on {@link #handler}. */
    public void onSdkInitialized() {
        ArrayList<Runnable> queued;
        synchronized (pending) {
            sdkReady = true;
            queued = new ArrayList<>(pending);
            pending.clear();
        }
        LOGGER.debug("SDK ready, send " + queued.size() + " queued events");
        for (Runnable runnable : queued) {
            runnable.run();
        }
    }

    private void runWhenReady(Runnable runnable) {
        synchronized (pending) {
            if (!sdkReady) {
                pending.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    /** Sends the install referrer that an installed Meta app holds for this app, if any. */
    public void sendInstallReferrer() {
        if (!(hostApplication instanceof BaseApplication)) {
            return;
        }
        BaseApplication app = (BaseApplication) hostApplication;
        HashMap map = InstallReferrerHelper.buildEventParams(app, app.getString(R.string.facebook_app_id));
        if (map != null) {
            Analytics.getInstance().sendEvent("th_install_referrer_meta", map);
        }
    }

    @Override
    public void onAdClicked(final String adUnitFormat) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                trackAdClick(adUnitFormat);
            }
        });
    }

    @Override
    public void onAdRevenue(final AdRevenueData adRevenueData) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                trackAdImpression(adRevenueData);
            }
        });
    }

    @Override
    public void onRevenue(final PurchaseEvent purchaseEvent) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                trackPurchase(purchaseEvent);
            }
        });
    }
}
