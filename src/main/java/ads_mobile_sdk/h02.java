package ads_mobile_sdk;

/**
 * A deferred step of the ads glue that app.util2.ActionRunnable (kind 0) runs through c(). Nothing
 * in the app creates one, so c() has no work.
 */
public class h02 {

    public void c() {
    }
}
