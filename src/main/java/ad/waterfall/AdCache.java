/*
 * Keeps a list of ad configs and a weak map recording which NetworkAdUnit has reserved which
 * config. A config counts as reserved while it is a value in that map. reserveAd hands out the
 * first unreserved config of a format, findByUnit looks a reservation up again, and removeAd and
 * removeAllUnits release reservations. The list is guarded by listLock and the map by mapLock.
 * reserveAd holds listLock while containsAd and the put take mapLock, so these two locks are taken
 * in the order listLock, then mapLock.
 */
package ad.waterfall;

import adcore.ItemView;
import adutil.Logger;
import app.browser.dialog.NativeAdLoader;

import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkAdUnit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class AdCache {
    /**
     * Built in the constructor from writer and "AdManager"; reservations and removals are logged
     * through it.
     */
    public final ItemView logger;
    /**
     * Scanned in index order by reserveAd, so earlier entries are handed out first; nothing in
     * this class adds to it.
     */
    public final ArrayList<AdUnitConfig> internalAds;
    public final Object listLock;
    /**
     * Keys are held weakly, so a reservation can disappear on its own once its NetworkAdUnit is
     * garbage-collected.
     */
    public final WeakHashMap<NetworkAdUnit, AdUnitConfig> adByUnit;
    public final Object mapLock;

    public AdCache(String writer) {
        this.logger = new ItemView(text.StringUtils.concat(writer, "AdManager"));
        this.internalAds = new ArrayList<>();
        this.listLock = new Object();
        this.adByUnit = new WeakHashMap<>();
        this.mapLock = new Object();
    }

    /**
     * Counts entries of the format in the list, whether reserved or not, by enum identity.
     */
    public final int countInList(AdsFormat format) {
        int count = 0;
        synchronized (this.listLock) {
            ArrayList<AdUnitConfig> ads = this.internalAds;
            int size = ads.size();

            for (int i = 0; i < size; ++i) {
                AdUnitConfig ad = ads.get(i);
                if (ad.adsFormat == format) {
                    ++count;
                }
            }

        }

        return count;
    }

    public final AdUnitConfig findByUnit(NetworkAdUnit adUnit) {
        synchronized (this.mapLock) {
            AdUnitConfig internalAd = adByUnit.get(adUnit);
            return internalAd;
        }
    }

    /**
     * Counts reserved entries of the format; the same config reserved by two units counts twice.
     */
    public final int countInMap(AdsFormat format) {
        int count = 0;
        synchronized (this.mapLock) {
            Iterator<AdUnitConfig> iterator = this.adByUnit.values().iterator();

            while (iterator.hasNext()) {
                AdUnitConfig ad = iterator.next();
                AdsFormat adFormat = ad.adsFormat;
                if (adFormat == format) {
                    ++count;
                }
            }

        }

        return count;
    }

    public final boolean containsAd(AdUnitConfig internalAd) {
        synchronized (this.mapLock) {
            boolean contains = this.adByUnit.containsValue(internalAd);
            return contains;
        }
    }

    /**
     * Returns null and leaves the map unchanged when every config of the format is reserved. For
     * example, with list [A banner, B banner] and A already reserved, a banner request returns B
     * and maps networkAdUnit to B.
     */
    public final AdUnitConfig reserveAd(NetworkAdUnit networkAdUnit, AdsFormat format) {
        synchronized (this.listLock) {
            AdUnitConfig internalAd = null;
            synchronized (this.listLock) {
                ArrayList<AdUnitConfig> ads = this.internalAds;
                int size = ads.size();

                for (int i = 0; i < size; ++i) {
                    AdUnitConfig ad = ads.get(i);

                    // first ad of the requested format that is not yet reserved
                    if (ad.adsFormat == format && !this.containsAd(ad)) {
                        internalAd = ad;
                        break;
                    }
                }
            }

            if (internalAd != null) {
                synchronized (this.mapLock) {
                    Logger.log(this.logger, new ReserveAdMessage(this, networkAdUnit, internalAd));
                    // Overwrites any earlier reservation held by the same networkAdUnit.
                    this.adByUnit.put(networkAdUnit, internalAd);
                }
            }

            return internalAd;
        }
    }

    public final void removeAd(NetworkAdUnit networkAdUnit) {
        synchronized (this.mapLock) {
            AdUnitConfig removed = this.adByUnit.remove(networkAdUnit);
            // A unit with no reservation is ignored and nothing is logged.
            if (removed != null) {
                Logger.log(this.logger, new NativeAdLoader(this, networkAdUnit, removed));
            }

        }
    }

    public final void removeAllUnits(AdUnitConfig internalAd) {
        synchronized (this.mapLock) {
            // Matching keys are collected first, because calling remove while the entrySet
            // iterator is live would make that iterator fail on its next step.
            ArrayList<NetworkAdUnit> targetNetworkAdUnits = new ArrayList<>();
            Iterator<Map.Entry<NetworkAdUnit, AdUnitConfig>> iterator = this.adByUnit.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<NetworkAdUnit, AdUnitConfig> entry = iterator.next();
                if (entry.getValue().equals(internalAd)) {
                    NetworkAdUnit unit = entry.getKey();
                    targetNetworkAdUnits.add(unit);
                }
            }

            int size = targetNetworkAdUnits.size();

            for (int i = 0; i < size; ++i) {
                NetworkAdUnit target = targetNetworkAdUnits.get(i);
                // removeAd takes mapLock again; Java monitors are reentrant, so this call does not
                // block.
                this.removeAd(target);
            }

        }
    }
}
