// Stand-in for an InMobi SDK internal (its key-value store of SDK values): keeps the values in memory.
package com.inmobi.media;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class n9_2 implements m9_2 {
    public final Map<String, String> values = new ConcurrentHashMap<>();

    public void a(String key, String value) {
        values.put(key, value);
    }

    public void c(String key, String value) {
        values.put(key, value);
    }
}
