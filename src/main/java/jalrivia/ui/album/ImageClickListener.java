/*
 * Toggles one image in or out of its section's selection set when the image's checkbox is tapped.
 * It then asks the adapter to repaint just that cell and its section header with payload 1.
 * Finally it refreshes the fragment's select-all checkbox and continue button.
 */
package jalrivia.ui.album;

import android.view.View;

import expandable.ExpandableAdapter;

import java.util.HashSet;

import model.AlbumSection;

import ora.lib.jalrivia.ui.models.ImageModel;

public final class ImageClickListener implements View.OnClickListener {
    public final ImageAdapter.ImageViewHolder holder;

    public ImageClickListener(ImageAdapter.ImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The binding position is a flat row index across headers and images. ExpandableUtil turns
        // it into a section index and a child index.
        final int pos = holder.getBindingAdapterPosition();
        final ImageAdapter adapter = holder.adapter;
        final ExpandableAdapter.ChildPosition childPos = ExpandableAdapter.ExpandableUtil.getPosition(pos, adapter.groups);
        final AlbumSection section = (AlbumSection) adapter.getGroup(childPos.groupPosition);
        if (section != null) {
            final HashSet<ImageModel> selectedImages = section.selectedImages;
            final ImageModel image = section.getImage(childPos.childPosition);
            if (image != null) {
                if (!selectedImages.contains(image)) {
                    selectedImages.add(image);
                } else {
                    selectedImages.remove(image);
                }

                // Notify group and child
                adapter.notifyItemChanged(pos, 1);
                // The header's flat row is the child's row minus its child index minus one. For
                // example, a child at row 7 with child index 2 has its header at row 4, after rows
                // 5, 6 and 7 hold children 0, 1 and 2.
                adapter.notifyItemChanged(pos - childPos.childPosition - 1, 1);
                adapter.updateSelectionState();
            }
        }
    }
}
