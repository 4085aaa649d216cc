/*
 * Looks up str in a Gson value through y, then builds an opaque Color.rgb int from the result's r,
 * g and b members. A null or missing input, or any exception along the way, yields null rather
 * than throwing.
 */
package app.util2;

import ads_mobile_sdk.ou1;

import android.graphics.Color;

public final class JsonColorParser {
    public static final Integer parseColor(com.google.gson.j_2 json, String str) {
        // touches ou1 for its static initialization
        int ignored = ou1.h;
        Integer num = null;
        com.google.gson.j_2 colorObject;
        try {
            // A null json and a throwing lookup both leave colorObject null, which skips parsing.
            colorObject = json != null ? json.y(str) : null;
        } catch (Exception e) {
            colorObject = null;
        }

        if (colorObject != null) {
            try {
                // Color.rgb forces alpha to 255. Example: r=255, g=0, b=0 gives 0xFFFF0000.
                num = Integer.valueOf(Color.rgb(colorObject.w("r").j(), colorObject.w("g").j(), colorObject.w("b").j()));
            } catch (Exception e) {
            }
        }

        return num;
    }
}
