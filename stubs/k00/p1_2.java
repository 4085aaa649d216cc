// Stand-in for the coroutine bootstrap that the Google Mobile Ads SDK runs its start-up blocks on.
package k00;

/** Context element that carries the dispatcher blocks run on. */
public final class p1_2 {
    public final ads_mobile_sdk.yv_2 dispatcher;

    public p1_2(ads_mobile_sdk.yv_2 dispatcher) {
        this.dispatcher = dispatcher;
    }
}
