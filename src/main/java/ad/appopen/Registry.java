/*
 * Holds one process-wide list of AdsEventListener objects through INSTANCE.
 */
package ad.appopen;

import java.util.ArrayList;

public final class Registry {
    public static final Registry INSTANCE = new Registry();

    public final ArrayList<AdsEventListener> items = new ArrayList<>();
}
