/*
 * Implements several unrelated callback interfaces on one class, and each callback casts the
 * shared target field to the type it expects. An instance is therefore usable only through the
 * callback that matches the object it was built around, and any other call fails with a
 * ClassCastException. The longest path registers an analytics listener, then hands the proxy's
 * queued breadcrumb handlers to a new collector. The native-ad path reveals the ad container and
 * chains a show listener for the close-button count-down.
 */
package listeners;

import ad.appopen.AdManager;
import ad.appopen.NativeAdLayout;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.i0_2;

import antivirus.security.clean.master.battery.ora.R;

import breadcrumbs.BreadcrumbCollector;
import breadcrumbs.ForwardingEventReceiver;
import breadcrumbs.OriginEventLogger;

import callback.Callback;

import completion.CompletionForwarder;

import connector.AnalyticsConnector;

import coroutines.DeferredJob;

import crashanalytics.AnalyticsListener;
import crashanalytics.AnalyticsProxy;

import crashlog.CrashLogger;

import crumbs.BreadcrumbHandler;

import deferred.DeferredValue;
import provider.ValueProvider;

import errors.LoadError;

import futures.FutureBridge;

import handles.ListenerHandle;

import io.bidmachine.AdRequest;

import java.util.concurrent.TimeUnit;

import app.core.ThLogger;

import ui.media.PhotoViewFragment;

import ora.lib.ads.ui.activity.NativeInterstitialActivity;

public final class NativeAdCallbacks implements AdManager.NativeAdListener, Callback, DeferredValue.Handler, FutureBridge.Producer, i0_2 {

    /**
     * Holds whichever object the used callback casts to: a DeferredJob, Runnable, AnalyticsProxy,
     * LoadError or NativeInterstitialActivity.
     */
    public final Object target;

    public NativeAdCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public Object attach(FutureBridge.Sink sink) {
        DeferredJob deferredJob = (DeferredJob) this.target;
        // The job's completion is forwarded to the sink, and the returned string is a fixed tag,
        // not a result value.
        deferredJob.onCompletion(new CompletionForwarder(sink, deferredJob));
        return "Deferred.asListenableFuture";
    }

    @Override
    public void d(Bundle bundle, String str) {
        Runnable runnable = (Runnable) target;
        ThLogger log = PhotoViewFragment.LOG;
        // A null target is tolerated here, and the bundle and string arguments are ignored.
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void handle(ValueProvider provider) {
        AnalyticsProxy proxy = (AnalyticsProxy) target;
        CrashLogger logger = CrashLogger.INSTANCE;
        logger.debug("AnalyticsConnector now available.");
        AnalyticsConnector connector = (AnalyticsConnector) provider.get();
        OriginEventLogger originEventLogger = new OriginEventLogger(connector);

        AnalyticsListener listener = new AnalyticsListener();
        // The "clx" origin is tried first. A null handle means that registration was refused, so
        // it retries with "crash" and logs a warning if only that one succeeds.
        ListenerHandle handle = connector.registerListener("clx", listener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = connector.registerListener("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }

        if (handle != null) {
            logger.debug("Registered Firebase Analytics listener.");
            BreadcrumbCollector collector = new BreadcrumbCollector();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            ForwardingEventReceiver eventReceiver = new ForwardingEventReceiver(originEventLogger);
            // Locking on the proxy makes moving the queued handlers and swapping the collector and
            // receiver one atomic step for any code that also locks the proxy.
            synchronized (proxy) {
                // Hand over the handlers that were queued before the connector was available.
                for (Object pending : proxy.pendingHandlers) {
                    collector.addHandler((BreadcrumbHandler) pending);
                }
                listener.breadcrumbCollector = collector;
                listener.eventReceiver = eventReceiver;
                proxy.breadcrumbCollector = collector;
                proxy.eventReceiver = eventReceiver;
            }
            return;
        }
        // Reached only when both registration attempts returned null, so the proxy keeps its
        // previous collector and receiver.
        logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    @Override
    public Object get() {
        // Casts the target to LoadError and returns whatever AdRequest.m yields for it.
        return AdRequest.m((LoadError) target);
    }

    @Override
    public void onNativeAdLoaded() {
        NativeInterstitialActivity activity = (NativeInterstitialActivity) this.target;
        // Requires nativeAd to be set already. The placeholder is hidden and the container shown
        // before show() renders into it with layout view_ads_native_5, the scene id and a listener
        // that restarts the close-button count-down.
        activity.adContainer.setVisibility(View.VISIBLE);
        activity.adPlaceholder.setVisibility(View.GONE);
        activity.nativeAd.show(activity.adContainer, new NativeAdLayout(R.layout.view_ads_native_5), activity.sceneId, new NativeInterstitialAdListener(activity));
    }
}
