package com.applovin.impl;

/**
 * Keeps the promotion channel of this install for the app's SDK set-up; the app start hands it
 * over before the remote config is made.
 */
public final class d9_2 {
    public static volatile String channel;

    public static void a(String channel) {
        d9_2.channel = channel;
    }
}
