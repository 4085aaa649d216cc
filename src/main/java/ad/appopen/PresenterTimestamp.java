/*
 * Immutable pair of an AdManager and a long timestamp, both fixed at construction.
 */
package ad.appopen;

public final class PresenterTimestamp {
    public final AdManager presenter;
    public final long timestamp;

    public PresenterTimestamp(AdManager presenter, long timestamp) {
        this.presenter = presenter;
        this.timestamp = timestamp;
    }
}
