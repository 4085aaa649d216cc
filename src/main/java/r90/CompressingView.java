package r90;

/** What the photo compressing screen asks of its presenter. */
public interface CompressingView extends mvp.AppView {
    /** States in the order the screen restores them: 0 nothing done yet, 1 running, 2 done. */
    enum State {
        PREPARING,
        COMPRESSING,
        FINISHED
    }

    void compressPhotos(long[] photoIds, int quality);

    void stopCompressing();

    State getCurrentState();

    int getTotalCount();

    int getCompressedCount();
}
