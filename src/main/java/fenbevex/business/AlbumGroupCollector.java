package fenbevex.business;

import java.util.function.BiConsumer;

import albums.AlbumManager;
import fenbevex.model.PhotoAlbum;

/**
 * Adds each month's album to the manager's list, keeping the list newest month first (the
 * albums' photos are newest first, so the first photo dates the album).
 */
public final class AlbumGroupCollector implements BiConsumer<String, PhotoAlbum> {
    public final AlbumManager albumManager;

    public AlbumGroupCollector(AlbumManager albumManager) {
        this.albumManager = albumManager;
    }

    @Override
    public void accept(String month, PhotoAlbum album) {
        java.util.ArrayList albums = albumManager.albums;
        long taken = album.photos.isEmpty() ? 0 : album.photos.get(0).takenTime;
        int index = 0;
        while (index < albums.size()) {
            PhotoAlbum other = (PhotoAlbum) albums.get(index);
            long otherTaken = other.photos.isEmpty() ? 0 : other.photos.get(0).takenTime;
            if (otherTaken < taken) {
                break;
            }
            index++;
        }
        albums.add(index, album);
    }
}
