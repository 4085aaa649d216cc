package com.welvelix.common;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;

import app.core.ThLogger;

/**
 * Controller will get notification when you app go foreground or background.
 */
public class AppStateController implements DefaultLifecycleObserver {

    public static final ThLogger logger = new ThLogger("AppStateController");

    private AppStateController() {
        new ArrayList<>();
        new ArrayList<>();
        // Registers this controller so the onStart and onStop callbacks below are delivered to it.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        logger.debug("No init. Do nothing.");
    }

    /**
     * Nothing is tracked here, so both callbacks only log.
     */
    @Override
    public final void onStop(LifecycleOwner owner) {
        logger.debug("App goes to background, current Activity: " + null);
        logger.debug("Not inited. Do nothing.");
    }
}
