/*
 * Static helpers for the AdMob providers: reading the ad source name from response info, choosing
 * the ad unit id with test ids in debug mode, and adding pending content urls to a request
 * builder.
 */
package app.admob;

import ad.appopen.AdManager;
import ad.appopen.PendingQueue;
import adtype.AdType;
import app.core.ThLogger;
import jh.c0_2;
import jh.h_2;
import jh.i_2;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class AdmobUtils {
    public static final ThLogger log = new ThLogger("AdmobUtils");

    /**
     * Returns null when responseInfo or its c() result is null, otherwise the h() value of that
     * result.
     */
    public static String getSourceName(c0_2 responseInfo) {
        String result = null;

        if (responseInfo != null) {
            final i_2 sourceResponseInfo = responseInfo.c();
            if (sourceResponseInfo != null) {
                result = sourceResponseInfo.h();
            }
        }

        return result;
    }

    public static String getAdUnitId(AdType adType, String providedAdUnitId) {
        // In debug mode a test id is picked by the ad type's ordinal; ordinals outside 0 to 6 give
        // null, which falls back to the provided id.
        if (AdManager.getInstance().debugEnabled) {
            // Test ad unit ids, by ad type ordinal
            String adUnitId;
            switch (adType.ordinal()) {
                case 0:
                    adUnitId = "ca-app-pub-3940256099942544/1033173712";
                    break;
                case 1:
                    adUnitId = "ca-app-pub-3940256099942544/5224354917";
                    break;
                case 2:
                    adUnitId = "ca-app-pub-3940256099942544/9214589741";
                    break;
                case 3:
                    adUnitId = "ca-app-pub-3940256099942544/2247696110";
                    break;
                case 4:
                    adUnitId = "ca-app-pub-3940256099942544/1044960115";
                    break;
                case 5:
                    adUnitId = "ca-app-pub-3940256099942544/9257395921";
                    break;
                case 6:
                    adUnitId = "ca-app-pub-3940256099942544/5354046379";
                    break;
                default:
                    adUnitId = null;
                    break;
            }
            final String logMsg = "Test ads enabled, use test ad unit id: " + adUnitId + " for " + adType;
            log.debug(logMsg);
            if (adUnitId != null) {
                return adUnitId;
            }
        }

        // Outside debug mode the provided id, possibly null, is returned unchanged.
        return providedAdUnitId;
    }

    public static void applyContentUrls(h_2.a_2 requestBuilder) {
        // Urls come from the shared PendingQueue at request time.
        final ArrayList<String> urls = PendingQueue.getInstance().getAll();
        if (urls.isEmpty()) {
            return;
        }

        // One url goes through b; several go through d as a LinkedHashSet, which drops repeats and
        // keeps first-seen order, so [a, b, a] becomes [a, b].
        if (urls.size() == 1) {
            requestBuilder.b(urls.get(0));
            log.debug("Request ad and add content url: " + urls.get(0));
        } else {
            requestBuilder.d(new LinkedHashSet<>(urls));
            log.debug("Request ad and add neighboring content urls: " + urls);
        }
    }
}
