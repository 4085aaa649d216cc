package com.apm.insight.e.a;

import java.util.HashMap;

/** Builds the attribute map of an analytics event from two key/value pairs. */
public final class c_2 {
    private c_2() {
    }

    public static HashMap a(String key1, Object value1, String key2, Object value2) {
        HashMap map = new HashMap();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
