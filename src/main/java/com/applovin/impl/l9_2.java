package com.applovin.impl;

/**
 * The foreground listener slot of AppForegroundFrcRefresher (R8-merged name). Only its type is
 * used: the refresher keeps one in its listener field, set while it listens for the app coming
 * to the foreground.
 */
public final class l9_2 {
}
