package app.settings;

/** Keeps {@link AppSettings} current; its callback is told when new settings were read. */
public final class SettingsManager {
    private SettingsManager() {
    }

    public interface Callback {
        void onSettingsUpdated(AppSettings settings);
    }
}
