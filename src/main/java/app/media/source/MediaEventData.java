package app.media.source;

/** An event of a media source (a load started, finished or failed) that its listeners are handed. */
public final class MediaEventData {
    public final int type;

    public MediaEventData(int type) {
        this.type = type;
    }
}
