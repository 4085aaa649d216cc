/*
 * Static helpers index a list from its end, append a long and a char to a builder, and build
 * one-entry maps; invoke casts its argument to Subscriber and calls getClass, so null or another
 * type throws.
 */
package com.ralrero.protobuf;

import java.util.HashMap;
import java.util.List;

import notifications.ListenerGroup;
import subscribers.Subscriber;

public final class CollectionHelpers implements ListenerGroup.Action {
    /**
     * i counts back from the end: i = 1 gives the last element, and i = 0 throws
     * IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int i, List list) {
        return list.get(list.size() - i);
    }

    public static String appendLongAndChar(StringBuilder stringBuilder, long l, char c) {
        stringBuilder.append(l);
        stringBuilder.append(c);
        return stringBuilder.toString();
    }

    public static HashMap singletonMap(String key, String value) {
        HashMap hashMap = new HashMap<>();
        hashMap.put(key, value);
        return hashMap;
    }

    @Override
    public void invoke(Object obj) {
        ((Subscriber) obj).getClass();
    }
}
