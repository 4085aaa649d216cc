// Stand-in for the Moloco SDK's NativeAdLoader: the ad stand-ins load no native ads, so every step ends with no result.
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Every method ignores its arguments, including the continuation, and returns null at once, where
 * the Moloco SDK's loader does real loading work.
 */
public class NativeAdLoader {
    public Object load(Object bidResponse, Object adUnitId, Object listener, ContinuationImpl continuation) {
        return null;
    }

    public Object prepareAssets(Object assets, long timeout, ContinuationImpl continuation) {
        return null;
    }

    public Object handleAssetsFetching(Object reporter, Object bidResponse, Object assets, long timeout, ContinuationImpl continuation) {
        return null;
    }

    public static Object fetchAssets(NativeAdLoader loader, Object assetUrl, long timeout, ContinuationImpl continuation) {
        return null;
    }

    public static Object handleBidParsing(NativeAdLoader loader, Object reporter, Object bidResponse, Object event, ContinuationImpl continuation) {
        return null;
    }

    public static Object handleOrtbParsing(NativeAdLoader loader, Object reporter, Object bidResponse, Object event, ContinuationImpl continuation) {
        return null;
    }
}
