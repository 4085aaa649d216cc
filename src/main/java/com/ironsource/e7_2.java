package com.ironsource;

/** An event that the ad network's controller hands its listeners (R8-merged name). */
public class e7_2 {
}
