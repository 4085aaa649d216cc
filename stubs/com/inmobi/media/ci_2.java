// Stand-in for an InMobi SDK internal (shrinker-merged lambdas of its config and response handling): the InMobi SDK is
// not here, so there is no config or response to read; each answers the plain value it was given, or Unit.
package com.inmobi.media;

import java.util.Map;
import kotlin.Unit;
import org.json.JSONObject;

public final class ci_2 {
    public static Object A() {
        return Unit.INSTANCE;
    }

    public static Object f() {
        return Unit.INSTANCE;
    }

    public static Object y() {
        return Unit.INSTANCE;
    }

    public static Object b(ci_2 value) {
        return Unit.INSTANCE;
    }

    /** The log text of a message. */
    public static Object l(String message) {
        return message;
    }

    public static Object a(JSONObject response) {
        return response;
    }

    public static Object a(String key, Map map) {
        return map == null ? null : map.get(key);
    }

    public static Object b(ki response) {
        return Unit.INSTANCE;
    }

    public static Object c(ki response) {
        return Unit.INSTANCE;
    }
}
