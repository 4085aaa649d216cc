/*
 * Handles a tap on an album row in the album sheet. It sets the parent gallery fragment's title
 * and turns that album's images into sections. It then pushes the sections into both the gallery's
 * image adapter and its presenter, and dismisses the sheet.
 */
package jalrivia.ui.album;

import android.view.View;

import java.util.ArrayList;

import album.AlbumContent;
import model.AlbumSection;

import ora.lib.jalrivia.ui.models.AlbumItemModel;

import jalrivia.ui.AlbumSheetRef;
import jalrivia.ui.JalriViaGalleryFragment;

import album.AlbumImageUtil;

public final class AlbumClickListener implements View.OnClickListener {
    public final AlbumAdapter adapter;
    public final AlbumItemModel album;

    public AlbumClickListener(AlbumAdapter adapter, AlbumItemModel album) {
        this.adapter = adapter;
        this.album = album;
    }

    @Override
    public final void onClick(View v) {
        AlbumSheetRef ref = adapter.listener;
        // With no listener attached, or with the sheet detached from its parent fragment, the tap
        // does nothing and the sheet stays open.
        if (ref == null) return;
        final JalriViaGalleryFragment.AlbumListSheet sheet = ref.albumSheet;
        final JalriViaGalleryFragment fragment = (JalriViaGalleryFragment) sheet.getParentFragment();
        if (fragment == null) return;

        fragment.titleText.setText(album.name);
        final AlbumContent content = fragment.presenterHolder.getPresenter().getSelectionMap().get(album);
        // If the presenter's map has no entry for this album, the grid and the selected album are
        // left as they were. The title still changes and the sheet is still dismissed.
        if (content != null) {
            final ArrayList<AlbumSection> groups = AlbumImageUtil.toSections(content.images);
            // updateGroups also diffs the rows and refreshes the fragment's selection controls, so
            // it must run before the presenter is told about the new sections.
            fragment.adapter.updateGroups(groups);
            fragment.presenterHolder.getPresenter().setImages(groups);
            fragment.presenterHolder.getPresenter().setSelectedAlbum(album);
        }
        sheet.dismiss();
    }
}
