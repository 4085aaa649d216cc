/*
 * Handles a tap on the recent-images row of the album sheet. It retitles the parent gallery
 * fragment, asks the presenter to reload images, clears the selected album and dismisses the
 * sheet.
 */
package jalrivia.ui.album;

import android.view.View;

import antivirus.security.clean.master.battery.ora.R;

import jalrivia.ui.AlbumSheetRef;
import jalrivia.ui.JalriViaGalleryFragment;

public final class RecentlyClickListener implements View.OnClickListener {
    public final AlbumAdapter adapter;

    public RecentlyClickListener(AlbumAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        final AlbumSheetRef ref = adapter.listener;
        // With no listener, or when the sheet has no parent fragment, it returns early and the
        // sheet stays open.
        if (ref == null) return;
        final JalriViaGalleryFragment.AlbumListSheet sheet = ref.albumSheet;
        final JalriViaGalleryFragment fragment = (JalriViaGalleryFragment) sheet.getParentFragment();
        if (fragment == null) return;

        fragment.titleText.setText(R.string.recently);
        fragment.presenterHolder.getPresenter().loadImages(false);
        // Passing null clears the album that AlbumClickListener sets, so later presenter work is
        // not tied to the previous album.
        fragment.presenterHolder.getPresenter().setSelectedAlbum(null);
        sheet.dismiss();
    }
}
