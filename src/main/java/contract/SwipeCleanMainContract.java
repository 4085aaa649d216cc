package contract;

import mvp.AppView;

/** Presenter side of the swipe cleaner's album list. */
public interface SwipeCleanMainContract extends AppView {
    void loadAlbums();

    void loadAlbumsAsync();

    void recleanAlbum(long groupId);

    void registerObserver();

    void unregisterObserver();

    boolean isAlbumOperated(long groupId);

    /** The intro's start button: the first load of the albums. */
    default void startFenbeVex() {
        loadAlbums();
    }
}
