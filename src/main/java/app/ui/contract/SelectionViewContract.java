/*
 * View contract for showing, clearing and hiding a set of selected media items, and for starting
 * similar-photo loading or scanning.
 */
package app.ui.contract;

import java.util.Set;

import app.photo.group.MediaItem;

import mvp.AppView;

public interface SelectionViewContract extends AppView {

    void showSelection(Set<MediaItem> selected);

    void clearSelection();

    void hideSelection();

    void loadSimilarPhotos();

    void scanSimilarPhotos();
}
