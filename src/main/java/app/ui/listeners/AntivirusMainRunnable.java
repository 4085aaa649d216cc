/*
 * Wraps a deferred call to AntivirusMainActivity.showResultPage so it can be posted to run later,
 * passing on the flag captured at construction.
 */
package app.ui.listeners;

import ora.lib.antivirus.ui.activity.AntivirusMainActivity;

public final class AntivirusMainRunnable implements Runnable {

    public final AntivirusMainActivity activity;

    public final boolean enabled;

    public AntivirusMainRunnable(AntivirusMainActivity antivirusMainActivity, boolean enabled) {
        this.activity = antivirusMainActivity;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        this.activity.showResultPage(this.enabled);
    }
}
