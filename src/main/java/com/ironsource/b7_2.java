package com.ironsource;

/** An update that the ad network's controller hands its listeners (R8-merged name). */
public class b7_2 {
}
