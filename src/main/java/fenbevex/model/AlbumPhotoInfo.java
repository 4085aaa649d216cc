/*
 * Adapts an AlbumPhoto to the viewer's PhotoInfo by passing each getter straight through to the
 * photo.
 */
package fenbevex.model;

import ui.media.PhotoViewFragment;

/** Shows one swipe-cleaner photo in the shared full-screen photo viewer. */
public final class AlbumPhotoInfo implements PhotoViewFragment.PhotoInfo {
    public final AlbumPhoto photo;

    public AlbumPhotoInfo(AlbumPhoto photo) {
        this.photo = photo;
    }

    @Override
    public String getPath() {
        return photo.getPath();
    }

    @Override
    public long getSize() {
        return photo.getSize();
    }

    /**
     * Gives the viewer the photo's taken time, which AlbumPhoto returns as its modified date.
     */
    @Override
    public long getDateModified() {
        return photo.getDateModified();
    }

    @Override
    public String getTitle() {
        return photo.getTitle();
    }

    @Override
    public int getWidth() {
        return photo.getWidth();
    }

    @Override
    public int getHeight() {
        return photo.getHeight();
    }
}
