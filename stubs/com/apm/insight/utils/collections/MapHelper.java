// Stand-in for ByteDance APM's map helper: builds a HashMap from key/value pairs.
package com.apm.insight.utils.collections;

import java.util.HashMap;

public final class MapHelper {
    private MapHelper() {
    }

    /** A map of the two pairs, e.g. hashMapOf("from", a, "to", b). */
    public static HashMap<String, Object> hashMapOf(String key1, Object value1, String key2, Object value2) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
