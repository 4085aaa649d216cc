package frc;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Hands custom signals to the remote-config instance, on its executor. No config server is
 * reached, so the signals are only kept as the last ones set.
 */
public final class SetSignalsCallable implements Callable<Void> {
    /** The signals most recently set, for reading back. */
    public static volatile Map<String, String> lastSignals = java.util.Collections.emptyMap();

    public final RemoteConfigInstance instance;
    public final SignalSet signals;

    public SetSignalsCallable(RemoteConfigInstance instance, SignalSet signals) {
        this.instance = instance;
        this.signals = signals;
    }

    @Override
    public Void call() {
        lastSignals = signals.signals;
        return null;
    }
}
