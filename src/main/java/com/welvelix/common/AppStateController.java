package com.welvelix.common;

import androidx.lifecycle.w_2;

import java.util.ArrayList;

import app.core.ThLogger;

/**
 * Controller will get notification when you app go foreground or background.
 */
public class AppStateController implements androidx.lifecycle.c {

    public static final ThLogger logger = new ThLogger("AppStateController");

    private AppStateController() {
        new ArrayList<>();
        new ArrayList<>();
        // Registers this controller so the k and l callbacks below are delivered to it.
        w_2.i.f.a(this);
    }

    @Override
    public final void k(androidx.lifecycle.n_2 owner) {
        logger.debug("No init. Do nothing.");
    }

    /**
     * Nothing is tracked here, so both callbacks only log.
     */
    @Override
    public final void l(androidx.lifecycle.n_2 owner) {
        logger.debug("App goes to background, current Activity: " + null);
        logger.debug("Not inited. Do nothing.");
    }
}
