/*
 * Wraps the main activity so that whoever asks this supplier gets a ScreenLauncher built from it.
 */
package telsara.listener;

import java.util.function.Supplier;

import launcher.ScreenLauncher;

import ora.lib.telsara.ui.activity.TelsaRaMainActivity;

public final class ActivityNotificationSupplier implements Supplier {
    public final TelsaRaMainActivity activity;

    public ActivityNotificationSupplier(TelsaRaMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Each get call creates a new launcher from the stored activity; nothing is cached between
     * calls.
     */
    @Override
    public final Object get() {
        final TelsaRaMainActivity activity = this.activity;
        return ScreenLauncher.create(activity);
    }
}
