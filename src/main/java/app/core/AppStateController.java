/*
 * Keeps one lazily created controller that hands itself to d0_2.i.f.a when it is constructed. Its
 * callbacks i and k only write debug lines through LOG and change none of its fields.
 */
package app.core;

import android.annotation.SuppressLint;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.e_2;
import androidx.lifecycle.s_2;

import java.util.ArrayList;

// Observes the process lifecycle to log foreground/background transitions.
public final class AppStateController implements e_2 {
    public static final ThLogger LOG = new ThLogger("AppStateController");
    @SuppressLint({"StaticFieldLeak"})
    public static volatile AppStateController instance;
    public final ArrayList listeners = new ArrayList<>();

    /**
     * Double-checked locking: the unsynchronized first read skips the lock once the volatile field
     * is set, and the second read inside the lock stops two racing threads from each building a
     * controller.
     */
    public static AppStateController getInstance() {
        if (instance == null) {
            synchronized (AppStateController.class) {
                if (instance == null) {
                    instance = new AppStateController();
                }
            }
        }
        return instance;
    }

    public AppStateController() {
        new ArrayList<>();
        d0_2.i.f.a(this);
    }

    @Override
    public final void i(s_2 owner) {
        LOG.debug("No init. Do nothing.");
    }

    @Override
    public final void k(s_2 owner) {
        LOG.debug("App goes to background, current Activity: null");
        LOG.debug("Not inited. Do nothing.");
    }
}
