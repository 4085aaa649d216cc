/*
 * Gives every processing hook a default body that returns kotlin.Unit.INSTANCE at once and ignores
 * its arguments, so an implementor overrides only the hooks it needs.
 */
package app.util2;

import ads_mobile_sdk.px2;

import java.util.Map;

public interface ActionHandler {
    default Object processMap(Map map, kotlin.coroutines.Continuation continuation) { return kotlin.Unit.INSTANCE; }
    default Object processEmpty(kotlin.coroutines.Continuation continuation) { return kotlin.Unit.INSTANCE; }
    default Object processRequest(jh.o_2 request, kotlin.coroutines.Continuation continuation) { return kotlin.Unit.INSTANCE; }
    default Object processSignal(px2 signal, kotlin.coroutines.Continuation continuation) { return kotlin.Unit.INSTANCE; }
    default kotlin.Unit defaultState() { return kotlin.Unit.INSTANCE; }
}
