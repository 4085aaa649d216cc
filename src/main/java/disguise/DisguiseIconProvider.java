package disguise;

/**
 * Log tag of the app lock's disguise icons: MainApplication registers a tag for this class at
 * start.
 */
public final class DisguiseIconProvider {
    private DisguiseIconProvider() {
    }
}
