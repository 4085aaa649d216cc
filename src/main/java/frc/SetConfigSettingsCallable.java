package frc;

import java.util.concurrent.Callable;

/** Stores the fetch settings on the remote config instance (run on its executor). */
public final class SetConfigSettingsCallable implements Callable<Void> {
    public final RemoteConfigInstance target;
    public final RemoteConfigSettings settings;

    public SetConfigSettingsCallable(RemoteConfigInstance target, RemoteConfigSettings settings) {
        this.target = target;
        this.settings = settings;
    }

    @Override
    public Void call() {
        if (target instanceof ConfigInterop) {
            ((ConfigInterop) target).settings = settings;
        }
        return null;
    }
}
