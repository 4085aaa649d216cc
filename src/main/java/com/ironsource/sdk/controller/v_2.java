package com.ironsource.sdk.controller;

import com.ironsource.b7_2;

/** The ad network's web controller (R8-merged name); it keeps the last update it was told of. */
public class v_2 {
    public b7_2 lastUpdate;

    public static void d(v_2 controller, b7_2 update) {
        controller.lastUpdate = update;
    }
}
