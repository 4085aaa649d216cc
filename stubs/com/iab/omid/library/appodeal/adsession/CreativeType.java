// Stand-in for the Open Measurement SDK (Appodeal build): no measurement is served; sessions, events and errors are accepted and recorded nowhere.
package com.iab.omid.library.appodeal.adsession;

public enum CreativeType {
    DEFINED_BY_JAVASCRIPT,
    HTML_DISPLAY,
    NATIVE_DISPLAY,
    VIDEO,
    AUDIO
}
