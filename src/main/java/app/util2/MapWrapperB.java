/*
 * vh1 subclass that hands the given Map straight to the vh1 constructor.
 */
package app.util2;

import ads_mobile_sdk.vh1;

import java.util.Map;

public final class MapWrapperB extends vh1 {
    public MapWrapperB(Map map) {
        super(map);
    }
}
