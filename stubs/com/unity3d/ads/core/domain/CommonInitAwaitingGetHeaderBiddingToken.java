// Stand-in for the Unity Ads SDK's header-bidding token getter that waits for the SDK's start: it has no token (null).
package com.unity3d.ads.core.domain;

public final class CommonInitAwaitingGetHeaderBiddingToken {
    public static Object b(CommonInitAwaitingGetHeaderBiddingToken getter) {
        return null;
    }
}
