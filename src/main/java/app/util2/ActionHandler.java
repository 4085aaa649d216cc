package app.util2;

import ads_mobile_sdk.px2;

import java.util.Map;

public interface ActionHandler {
    default Object processMap(Map map, kotlin.coroutines.Continuation continuation) { return jz.g0_2.a; }
    default Object processEmpty(kotlin.coroutines.Continuation continuation) { return jz.g0_2.a; }
    default Object processRequest(jh.o_2 request, kotlin.coroutines.Continuation continuation) { return jz.g0_2.a; }
    default Object processSignal(px2 signal, kotlin.coroutines.Continuation continuation) { return jz.g0_2.a; }
    default jz.g0_2 defaultState() { return jz.g0_2.a; }
}
