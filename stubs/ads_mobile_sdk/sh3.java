// Stand-in for an internal task of the Google Mobile Ads SDK (next-gen): no network; running it does nothing, and a failure maps to itself.
package ads_mobile_sdk;

public class sh3 {
    /** Runs the SDK task; the stand-in has no work to do. */
    public void a() {
    }

    /** Maps a failure of an SDK call to its result: the stand-in passes the failure on as it is. */
    public static Object a(Throwable throwable) {
        return throwable;
    }
}
