package callback;

/**
 * Told when a list row is clicked; host is the screen that handles it (it reads the host's
 * presenter).
 */
public class ItemClickCallback {
    public final Object host;

    public ItemClickCallback(Object host) {
        this.host = host;
    }
}
