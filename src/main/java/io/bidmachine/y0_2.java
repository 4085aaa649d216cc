/*
 * Completes a successful auction for a loader callback. b stores the response in the shared
 * response list, then notifies the listener; a reports an error. For each ad type, matching
 * entries are capped at 8 and matching Busy entries at 2 unless a positive limit is configured. A
 * response goes in Busy only while its listener can still be notified; otherwise it is cached Idle
 * and released.
 */
package io.bidmachine;

import io.bidmachine.protobuf.AdCachePlacementControl;

import java.util.ArrayList;

public final class y0_2 implements a0_2.a_2 {
    public final x0_2.b_2 a;

    public y0_2(x0_2.b_2 loaderCallback) {
        this.a = loaderCallback;
    }

    /**
     * Clears the network auction, passes the error to the listener if it is still available, then
     * finishes the callback.
     */
    @Override
    public final void a(ex.a_2 error) {
        x0_2.b_2 loaderCallback = this.a;
        NetworkAdUnitManager adUnitManager = loaderCallback.d;
        adUnitManager.notifyNetworkAuctionResult(null);
        adUnitManager.notifyNetworkClearAuction();
        x0_2.a_2 listener = loaderCallback.c();
        if (listener != null) {
            listener.a(error);
        }
        loaderCallback.b();
    }

    @Override
    public final void b(AdResponse adResponse) {
        boolean z;
        x0_2.b_2 loaderCallback = this.a;
        // A finished callback, an already used listener or a collected listener means nobody takes
        // this response.
        if (loaderCallback.g.get() || loaderCallback.f.get() || loaderCallback.e.get() == null) {
            z = true;
        } else {
            z = false;
        }
        adResponse.setStatus(z ? c1_2.Idle : c1_2.Busy);
        b1_2 responseManager = b1_2.a();
        cache:
        if (adResponse.canCache()) {
            rr.a_2.b("AdResponseManager", new a1_2(adResponse));
            // Every read and write of the cached list happens under responseManager.a.
            synchronized (responseManager.a) {
                AdRequestParameters adRequestParameters = adResponse.getAdRequestParameters();
                ArrayList cachedResponses = responseManager.b;
                int size = cachedResponses.size();
                // First busy response with matching parameters; later the response to evict.
                AdResponse candidate = null;
                // Cheapest idle response with matching parameters.
                AdResponse cheapestIdle = null;
                int busyCount = 0;
                int matchedCount = 0;
                int index = 0;
                while (index < size) {
                    AdResponse cached = (AdResponse) cachedResponses.get(index);
                    index++;
                    // Only entries whose request parameters match are counted or considered.
                    if (!adRequestParameters.isParametersMatched(cached.getAdRequestParameters())) {
                        continue;
                    }
                    matchedCount++;
                    if (cached.getStatus() == c1_2.Idle) {
                        // A strictly cheaper Idle entry replaces the current one; ties keep the
                        // earlier entry.
                        if (cheapestIdle != null && !(cheapestIdle.getPrice() > cached.getPrice())) {
                            continue;
                        }
                        cheapestIdle = cached;
                        continue;
                    }
                    if (cached.getStatus() == c1_2.Busy) {
                        busyCount++;
                        if (candidate == null) {
                            candidate = cached;
                        }
                    }
                }
                // Example with no config: with Busy entries at 1.5 and 2.0 and an Idle one at 1.0,
                // the Busy count reaches the cap of 2. The 1.5 entry is set Idle, and the
                // cheaper-or-equal 1.0 Idle entry becomes the one to evict. Below the cap, the
                // cheapest Idle entry is chosen.
                if (adResponse.getStatus() == c1_2.Busy && candidate != null) {
                    String name = adRequestParameters.getAdsType().getName();
                    AdCachePlacementControl control = (AdCachePlacementControl) b1_2.d.get(name);
                    int maxRetainCount;
                    if (control != null) {
                        maxRetainCount = control.getMaxRetainCount();
                    } else {
                        maxRetainCount = 0;
                    }
                    if (busyCount >= (maxRetainCount <= 0 ? 2 : maxRetainCount)) {
                        candidate.setStatus(c1_2.Idle);
                        if (cheapestIdle != null && !(cheapestIdle.getPrice() > candidate.getPrice())) {
                            candidate = cheapestIdle;
                        }
                    } else {
                        candidate = cheapestIdle;
                    }
                } else {
                    candidate = cheapestIdle;
                }
                String name = adRequestParameters.getAdsType().getName();
                AdCachePlacementControl control = (AdCachePlacementControl) b1_2.d.get(name);
                int maxCacheSize;
                if (control != null) {
                    maxCacheSize = control.getMaxCacheSize();
                } else {
                    maxCacheSize = 0;
                }
                // Without a candidate, the new response is appended even when the cap is reached.
                if (matchedCount >= (maxCacheSize <= 0 ? 8 : maxCacheSize) && candidate != null) {
                    // A full cache only takes the new response if it is not cheaper than the one it replaces.
                    if (!(adResponse.getPrice() >= candidate.getPrice())) {
                        break cache;
                    }
                    // The evicted response is told it expired before it leaves the list.
                    candidate.notifyExpired(true);
                    responseManager.b.remove(candidate);
                }
                responseManager.b.add(adResponse);
            }
        }
        // A response nobody will take is released after caching and not announced.
        if (z) {
            adResponse.release();
            return;
        }
        this.a.d.notifyNetworkAuctionResult(adResponse.getWinnerNetworkAdUnit());
        x0_2.b_2 callback = this.a;
        x0_2.a_2 listener = callback.c();
        if (listener != null) {
            listener.b(adResponse);
        } else {
            // If the listener vanished meanwhile, the response goes back to Idle.
            adResponse.setStatus(c1_2.Idle);
        }
        callback.b();
    }
}
