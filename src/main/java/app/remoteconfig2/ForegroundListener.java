package app.remoteconfig2;

/** Told when the app comes to the foreground, so that remote config can be refreshed. */
public interface ForegroundListener {
    void onForeground();
}
