package app.util2;

import ads_mobile_sdk.px2;

import java.util.Map;

public interface ActionHandler {
    default Object processMap(Map map, oz.e_2 continuation) { return jz.g0_2.a; }
    default Object processEmpty(oz.e_2 continuation) { return jz.g0_2.a; }
    default Object processRequest(jh.o_2 request, oz.e_2 continuation) { return jz.g0_2.a; }
    default Object processSignal(px2 signal, oz.e_2 continuation) { return jz.g0_2.a; }
    default jz.g0_2 defaultState() { return jz.g0_2.a; }
}
