package com.ironsource;

/** Told about each update of the ad network's controller (R8-merged name). */
public interface f7_2 {
    void a(b7_2 update);
}
