/*
 * Holds the album sheet that AlbumListSheet hands to its AlbumAdapter as listener.
 */
package jalrivia.ui;

public final class AlbumSheetRef {
  public final JalriViaGalleryFragment.AlbumListSheet albumSheet;

  public AlbumSheetRef(JalriViaGalleryFragment.AlbumListSheet albumSheet) {
    this.albumSheet = albumSheet;
  }
}
