// Stand-in for an InMobi SDK internal map helper (shrunk name): turns a map entry into "key=value".
package com.inmobi.media;

import java.util.Map;

public final class Se {
    private Se() {
    }

    public static Object a(Map.Entry entry) {
        return entry.getKey() + "=" + entry.getValue();
    }
}
