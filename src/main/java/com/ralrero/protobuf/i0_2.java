package com.ralrero.protobuf;

import java.util.HashMap;
import java.util.List;

/** Small helpers shared by several callers: list access from the end, text and map building. */
public final class i0_2 {
    private i0_2() {
    }

    /** The element fromEnd places from the end: 1 gives the last one. */
    public static Object a(int fromEnd, List list) {
        return list.get(list.size() - fromEnd);
    }

    /** Appends value and end to sb and returns the whole text. */
    public static String b(StringBuilder sb, long value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** A map holding the one pair. */
    public static HashMap c(String key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }
}
