package com.ironsource.sdk.controller;

import com.ironsource.b7_2;
import com.ironsource.e7_2;

/** The ad network's web controller (R8-merged name); it keeps the last update and the last event it was told of. */
public class v_2 {
    public b7_2 lastUpdate;
    public e7_2 lastEvent;

    public static void d(v_2 controller, b7_2 update) {
        controller.lastUpdate = update;
    }

    public static void a(v_2 controller, e7_2 event) {
        controller.lastEvent = event;
    }
}
