/*
 * Passes the given map straight to its superclass constructor.
 */
package app.util2;

import ads_mobile_sdk.vh1;

import java.util.Map;

public final class MapHolder extends vh1 {
    public MapHolder(Map map) {
        super(map);
    }
}
