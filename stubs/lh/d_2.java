// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package lh;

import java.util.HashMap;
import java.util.Map;

/** Initialization status: adapter class name to its state. */
public class d_2 {
    public final Map<String, b_2> adapterStatusMap = new HashMap<>();

    public Map<String, b_2> getAdapterStatusMap() {
        return adapterStatusMap;
    }
}
