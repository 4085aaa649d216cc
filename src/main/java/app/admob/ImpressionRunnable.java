/*
 * On an impression, logs the source name read from the ad response's info. It then walks the
 * shared Registry list and calls onAdLoadFailed on each listener with the ad type, the unit id and
 * the source name given to the constructor.
 */
package app.admob;

import ad.appopen.AdsEventListener;
import ad.appopen.Registry;
import adtype.AdType;
import java.util.ArrayList;
import logging.LogUtils;

public final class ImpressionRunnable implements Runnable {
    public final rh.c_2 adResponse;
    public final AdType adType;
    public final String adUnitId;
    /**
     * Listeners receive this constructor value, not the name that run reads from the response.
     */
    public final String adSourceName;

    public ImpressionRunnable(rh.c_2 adResponseInfo, AdType adType, String adUnitId, String adSourceName) {
        this.adResponse = adResponseInfo;
        this.adType = adType;
        this.adUnitId = adUnitId;
        this.adSourceName = adSourceName;
    }

    @Override
    public final void run() {

        String adSourceName = AdmobUtils.getSourceName(this.adResponse.getResponseInfo());
        LogUtils.logConcat("==> onAdImpression, ad source name: ", adSourceName, AdmobNativeAdPresenter.LOG);

        // Notify the registered listeners
        ArrayList stateList = Registry.INSTANCE.items;
        if (!stateList.isEmpty()) {
            int idx = 0;
            // The count is read once when the loop starts, so the loop visits exactly that many
            // entries by index.
            for (int cnt = stateList.size(); idx < cnt; ) {
                Object obj = stateList.get(idx);
                idx++;
                ((AdsEventListener) obj).onAdLoadFailed(adType, adUnitId, this.adSourceName);
            }
        }
    }
}
