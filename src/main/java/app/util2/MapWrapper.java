/*
 * Hands the given Map straight to the vh1 constructor and adds nothing else.
 */
package app.util2;

import ads_mobile_sdk.vh1;

import java.util.Map;

public final class MapWrapper extends vh1 {
    public MapWrapper(Map map) {
        super(map);
    }
}
