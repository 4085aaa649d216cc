/*
 * Decides whether to send the app index for a link and hands the send to a bb_2 task passed to
 * execute(). Two checks must both pass: the settings object's g flag, and the value returned by
 * k_2.h.a(). Each step runs inside SafeRunner guards, so a throw is passed to
 * SafeRunner.handleThrowable and does not propagate. Once the static
 * AppIndexManager.appIndexStarted flag is set, later calls do nothing.
 */
package app.analytics;

import com.applovin.impl.bb_2;
import com.facebook.internal.o_2;
import com.facebook.k_2;

import safety.SafeRunner;

public final class AppIndexLogger {
    public final o_2 settings;
    public final String link;

    public AppIndexLogger(o_2 settings, String link) {
        this.settings = settings;
        this.link = link;
    }

    public final void logAppIndex() {
        o_2 temp = settings;
        String url = link;
        // If SafeRunner has disabled AppIndexManager, the whole method is a no-op.
        if (!SafeRunner.isDisabled(AppIndexManager.class)) {
            try {
                boolean isEnabled = false;
                boolean indexingEnabled = false;
                // A null settings object leaves indexingEnabled false, so nothing is sent.
                if (temp != null) {
                    if (temp.g) {
                        indexingEnabled = true;
                    }
                }
                com.facebook.c_2 sdk = com.facebook.c_2.a;
                k_2 userSettings = k_2.a;
                // If k_2 is disabled in SafeRunner, isEnabled stays false and the send is skipped.
                // A throw inside this block is reported and also leaves it false.
                if (!SafeRunner.isDisabled(k_2.class)) {
                    try {
                        k_2 settingsManager = k_2.a;
                        settingsManager.e();
                        isEnabled = k_2.h.a();
                    } catch (Throwable y) {
                        SafeRunner.handleThrowable(k_2.class, y);
                    }
                }
                if (indexingEnabled && isEnabled) {
                    AppIndexManager manager = AppIndexManager.INSTANCE;
                    if (!SafeRunner.isDisabled(manager)) {
                        try {
                            // The static flag is set before the task is submitted, so any second
                            // call returns here, even one that arrives before the first send has
                            // finished.
                            if (AppIndexManager.appIndexStarted) {
                                return;
                            }
                            AppIndexManager.appIndexStarted = true;
                            com.facebook.c_2.c().execute(new bb_2(url, 2));
                        } catch (Throwable y) {
                            SafeRunner.handleThrowable(manager, y);
                        }
                    }
                }
            } catch (Throwable y) {
                // Any throw not caught by the inner blocks is reported against
                // AppIndexManager.class.
                SafeRunner.handleThrowable(AppIndexManager.class, y);
            }
        }
    }
}
