/*
 * Runs one of three jobs chosen by type, casting target and argument to whatever that job needs.
 * Type 0 shows an already grouped photo list on a presenter's view; TaskRunner builds such a task
 * and posts it to the presenter's main handler. Type 1 handles a single ad unit of a
 * WaterfallLoader. It either skips the rest of the waterfall because the cache already holds an ad
 * priced at least as high, or it creates the ad and starts loading it. Any other type registers a
 * connectivity receiver on a context.
 */
package app.garvevel.task;

import adload.AdLoadTask;

import adlog.LoadStartMessage;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import io.bidmachine.AdsFormat;
import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.Waterfall;

import java.util.List;

import ad.waterfall.AdCache;
import mediation.AdHolder;
import mediation.CachedAdSkipMessage;
import mediation.CreateFailedMessage;
import ad.waterfall.WaterfallLoader;

import network.NetworkMonitor;

import ora.lib.garvevel.ui.presenter.GarveVelMainPresenter;

import sdk.Logger;
import util.MainThreadExecutor;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(); 0 and 1 are handled explicitly and every other value falls
     * through to the receiver registration.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    public DispatchTask(final int type, final Object target, final Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                final GarveVelMainPresenter garveVelMainPresenter = (GarveVelMainPresenter) this.target;
                final List albumItems = (List) this.argument;
                // The view is read when the task runs and may be null, in which case the list is
                // not shown and the progress dialog is not dismissed.
                final photoprivacycontract.GarveVelView view = (photoprivacycontract.GarveVelView) garveVelMainPresenter.view;
                if (view != null) {
                    view.showLocations(albumItems);
                    view.dismissProgressDialog();
                }
                break;
            case 1:
                final WaterfallLoader mediationLoadingManager = (WaterfallLoader) this.target;
                final Waterfall.Configuration.AdUnit adUnit = (Waterfall.Configuration.AdUnit) this.argument;
                final AdCache adCache = mediationLoadingManager.adCache;
                final AdsFormat adTypeFormat = mediationLoadingManager.adsFormat;
                AdHolder existingCacheAd = null;
                // Newest cached ad of the same format that is still available.
                synchronized (adCache.listLock) {
                    // Walks internalAds backwards so the scan can stop at the first hit. Only ads
                    // of the loader's format for which containsAd returns false qualify, and
                    // holding listLock keeps the list from changing during the scan.
                    for (int index = adCache.internalAds.size() - 1; index >= 0; --index) {
                        final AdHolder checkedAd = (AdHolder) adCache.internalAds.get(index);
                        if (checkedAd.format == adTypeFormat && !adCache.containsAd(checkedAd)) {
                            existingCacheAd = checkedAd;
                            break;
                        }
                    }
                }
                // gate is true only when a qualifying cached ad exists and this unit's price does
                // not exceed it; e.g. cached 2.0 with unit 1.5 gives true, while unit 2.5 gives
                // false.
                boolean gate = false;
                if (existingCacheAd != null) {
                    gate = adUnit.getPrice() <= existingCacheAd.adUnit.getPrice();
                }
                // Skipping also needs at least minCachedCount ads of this format in the cache. In
                // that case this unit and every unit still in pendingUnits are reported as
                // skipped, and the loader finishes without creating anything.
                if (gate && mediationLoadingManager.adCache.countInList(mediationLoadingManager.adsFormat)
                        >= mediationLoadingManager.minCachedCount) {
                    Logger.log(mediationLoadingManager.tag, new CachedAdSkipMessage(mediationLoadingManager));
                    mediationLoadingManager.reportResult(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null);
                    for (final Waterfall.Configuration.AdUnit skippedUnit
                            : mediationLoadingManager.pendingUnits) {
                        mediationLoadingManager.reportResult(skippedUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null);
                    }
                    mediationLoadingManager.finish();
                    break;
                }

                AdHolder loadedAd;
                try {
                    // create receives a fresh AdListener bound to this loader; a null result
                    // counts as a failed unit.
                    loadedAd = mediationLoadingManager.adFactory.create(mediationLoadingManager.request,
                            mediationLoadingManager.params, mediationLoadingManager.adsFormat, adUnit,
                            mediationLoadingManager.new AdListener());
                    if (loadedAd == null) {
                        Logger.log(mediationLoadingManager.tag, new CreateFailedMessage(mediationLoadingManager));
                        mediationLoadingManager.reportResult(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED,
                                errors.LoadError.create("Can't create InternalAd"));
                        // The waterfall moves on to the next unit instead of stopping; return
                        // leaves run just as break would.
                        mediationLoadingManager.loadNext(null);
                        return;
                    }

                    // Both ids are copied into the ad's extras only when gamWaterfallId is
                    // non-empty, and this happens before the load is posted.
                    if (!TextUtils.isEmpty(mediationLoadingManager.gamWaterfallId)) {
                        final String gamWaterfallId = mediationLoadingManager.gamWaterfallId;
                        loadedAd.extras.put("gam_waterfall_id", gamWaterfallId);
                        final String adUnitId = adUnit.getAdUnitId();
                        loadedAd.extras.put("gam_ad_unit_id", adUnitId);
                    }
                    final Context context = mediationLoadingManager.context;
                    final WaterfallLoader.LoadListener loadListener = mediationLoadingManager.new LoadListener();
                    Logger.log(loadedAd.tag, new LoadStartMessage(loadedAd));
                    final Context applicationContext = context.getApplicationContext();
                    // The load runs through an AdLoadTask handed to MainThreadExecutor, which gets
                    // the application context and a new LoadListener of this loader.
                    MainThreadExecutor.post(new AdLoadTask(loadedAd, applicationContext,
                            loadListener, 1));
                    mediationLoadingManager.trackEvent(TrackEventType.AdUnitLoadStart, loadedAd.adUnit, loadedAd, null);
                }
                catch (Throwable e) {
                    // Any Throwable from creating or starting the load is logged and the unit is
                    // reported as skipped with the exception attached. The next unit is then
                    // tried.
                    Logger.error(e);
                    mediationLoadingManager.reportResult(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED,
                            errors.LoadError.fromException("Exception loading InternalAd object", e));
                    mediationLoadingManager.loadNext(null);
                }
                break;
            default:
                // Every run of this branch registers a new ConnectivityReceiver instance for
                // CONNECTIVITY_ACTION on the given context.
                final NetworkMonitor networkMonitor = (NetworkMonitor) this.target;
                final Context receiverContext = (Context) this.argument;
                final IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                receiverContext.registerReceiver(networkMonitor.new ConnectivityReceiver(),
                        intentFilter);
                break;
        }
    }
}
