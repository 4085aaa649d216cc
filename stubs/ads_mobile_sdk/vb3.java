// Stand-in for the Google Mobile Ads SDK internals that the preloaders call: no network; a load delivers a plain placeholder ad.
package ads_mobile_sdk;

import java.util.concurrent.ThreadFactory;

/** Thread factory that names its threads. */
public final class vb3 implements ThreadFactory {
    public final String name;

    public vb3(Object parent, String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }
}
