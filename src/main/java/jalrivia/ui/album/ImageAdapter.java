/*
 * Backs the photo grid as an expandable list: each AlbumSection is a header row followed by its
 * image rows, and each section's selectedImages set holds its selection. updateGroups is the entry
 * point for new data. It diffs old and new sections with GroupDiffCallback, installs them,
 * rebuilds the flat allImages list and refreshes the owning fragment's controls through
 * updateSelectionState. Selection changes are posted as partial rebinds carrying the Integer
 * payload 1. The payload overloads of the bind methods read that bit and refresh only the
 * checkboxes, without reloading thumbnails or titles.
 */
package jalrivia.ui.album;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import app.lock.listeners.ResetOrPhotoClickListener;
import app.util2.ClickDispatcher;

import com.bumptech.glide.Glide;
import com.welvelix.common.ui.view.PartialCheckBox;

import utils.DensityUtils;

import expandable.ExpandableAdapter;

import fileutil.PathUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import model.AlbumSection;

import ora.lib.common.ui.view.ImageCheckBox;
import ora.lib.jalrivia.ui.models.ImageModel;

import jalrivia.ui.FragmentRef;
import jalrivia.ui.JalriViaGalleryFragment;

import sorting.ImageSortComparator;

public final class ImageAdapter extends ExpandableAdapter {
    /**
     * Flat list of every image across the current sections, rebuilt in updateGroups. Its size is
     * what the select-all state compares against.
     */
    public final ArrayList<ImageModel> allImages = new ArrayList<>();
    /**
     * Link to the owning fragment. While it is null, updateSelectionState does nothing.
     */
    public FragmentRef fragmentRef;

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateGroupViewHolder(@NonNull ViewGroup parent) {
        return new GroupViewHolder(com.google.android.material.datepicker.c_2.b(parent,
                R.layout.list_item_photo_compress_group, parent, false));
    }

    @Override
    public final void onBindGroupViewHolder(@NonNull RecyclerView.ViewHolder holder, int groupPosition) {
        AlbumSection section = (AlbumSection) getGroup(groupPosition);
        ((GroupViewHolder) holder).bind(section.title, section.selectedImages, section.images);
    }

    @Override
    public final void onBindGroupViewHolder(@NonNull RecyclerView.ViewHolder holder, int groupPosition, int offset,
                                            @NonNull List payloads) {
        // An empty payload list means a full rebind. Otherwise only the header's check state may
        // change and the title is left as bound.
        if (payloads.isEmpty()) {
            onBindGroupViewHolder(holder, groupPosition);
        } else {
            GroupViewHolder viewHolder = (GroupViewHolder) holder;
            AlbumSection section = (AlbumSection) getGroup(groupPosition);
            viewHolder.bindPayloads(section.selectedImages, section.images, payloads);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateChildViewHolder(@NonNull ViewGroup parent) {
        return new ImageViewHolder(com.google.android.material.datepicker.c_2.b(parent,
                R.layout.grid_item_photo_compress_image, parent, false));
    }

    @Override
    public final void onBindChildViewHolder(@NonNull RecyclerView.ViewHolder holder, int groupPosition,
                                            int childPosition) {
        ((ImageViewHolder) holder).bind(groupPosition, childPosition);
    }

    @Override
    public final void onBindChildViewHolder(@NonNull RecyclerView.ViewHolder holder, int groupPosition,
                                            int childPosition, int offset, @NonNull List payloads) {
        // Without payloads the child is fully bound, including the Glide thumbnail load. With
        // payloads only the checkbox is refreshed.
        if (payloads.isEmpty()) {
            onBindChildViewHolder(holder, groupPosition, childPosition);
        } else {
            ImageViewHolder viewHolder = (ImageViewHolder) holder;
            AlbumSection section = (AlbumSection) getGroup(groupPosition);
            ImageModel image = section.getImage(childPosition);

            // A null image from getImage leaves the holder untouched.
            if (image == null) return;
            int changeFlags = 0;
            // RecyclerView can merge several notifyItemChanged payloads into one list, so the
            // Integer flags are ORed together and other payload types are ignored. For example,
            // [1, 1] gives flags 1.
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    changeFlags |= (Integer) payload;
                }
            }
            // Bit 1: selection changed
            if ((changeFlags & 1) != 0) {
                viewHolder.setSelected(section.selectedImages.contains(image));
            }
        }
    }

    /**
     * Gathers the selected images from every section into one list. The list is then sorted with
     * ImageSortComparator(1), so its order does not depend on section order or HashSet iteration
     * order.
     */
    public final ArrayList<ImageModel> getSelectedImages() {
        ArrayList<ImageModel> seletedImages = new ArrayList<>();
        for (int i = 0, n = groups.size(); i < n; ++i) {
            AlbumSection section = (AlbumSection) getGroup(i);
            seletedImages.addAll(section.selectedImages);
        }
        seletedImages.sort(new ImageSortComparator(1));
        return seletedImages;
    }

    public final void updateSelectionState() {
        FragmentRef ref = fragmentRef;
        if (ref == null) {
            return;
        }

        ArrayList<ImageModel> selectedImages = getSelectedImages();
        JalriViaGalleryFragment fragment = ref.fragment;

        final int selectedCount = selectedImages.size();
        // Select-all is checked only when at least one image is selected and the count equals the
        // fragment adapter's total. The > 0 guard keeps it unchecked for an empty gallery, where 0
        // == 0.
        fragment.selectAllCheckBox.setChecked(selectedCount > 0 && selectedCount == fragment.adapter.allImages.size());

        if (selectedImages.isEmpty()) {
            fragment.nextButton.setText(R.string.th_continue);
        } else {
            // For example, 3 selected images give the continue label followed by " (3)".
            String text = fragment.getString(R.string.th_continue) +
                    String.format(Locale.US, " (%d)", selectedCount);

            fragment.nextButton.setText(text);
        }
        // The continue button is enabled only when something is selected.
        fragment.nextButton.setEnabled(!selectedImages.isEmpty());
    }

    public final void updateGroups(final List<AlbumSection> newGroups) {
        // The diff is computed before setGroups, while groups still holds the old sections.
        // Updates are dispatched after setGroups, so the adapter already reports the new data when
        // RecyclerView applies the notifications.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new GroupDiffCallback(groups, newGroups));
        setGroups(newGroups);
        diffResult.dispatchUpdatesTo(this);
        allImages.clear();
        for (AlbumSection section : newGroups) {
            allImages.addAll(section.images);
        }
        // Runs last so the fragment's checkbox and button reflect the selection sets carried in
        // newGroups.
        updateSelectionState();
    }

    /**
     * Compares two section lists flattened into header and image rows. Flat positions are resolved
     * to section and child indices through ExpandableUtil on the copied lists.
     */
    public static final class GroupDiffCallback extends DiffUtil.Callback {
        public final ArrayList oldGroups;
        public final ArrayList newGroups;

        public GroupDiffCallback(List oldGroups, List newGroups) {
            // Copies the lists so that later changes to the adapter's group list cannot shift
            // positions while the diff runs. The sections themselves are shared, not copied.
            this.oldGroups = new ArrayList(oldGroups);
            this.newGroups = new ArrayList(newGroups);
        }

        @Override
        public final int getOldListSize() {
            // Sizes are counts of flattened rows from ExpandableUtil, not counts of sections.
            return ExpandableAdapter.ExpandableUtil.countItems(oldGroups);
        }

        @Override
        public final int getNewListSize() {
            return ExpandableAdapter.ExpandableUtil.countItems(newGroups);
        }

        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            final int oldType = ExpandableAdapter.ExpandableUtil.getItemType(oldItemPosition, oldGroups);
            final int newType = ExpandableAdapter.ExpandableUtil.getItemType(newItemPosition, newGroups);
            // A header and an image row at matching positions never compare equal.
            if (oldType != newType) {
                return false;
            }

            final ExpandableAdapter.ChildPosition oldPos =
                    ExpandableAdapter.ExpandableUtil.getPosition(oldItemPosition, oldGroups);
            final ExpandableAdapter.ChildPosition newPos =
                    ExpandableAdapter.ExpandableUtil.getPosition(newItemPosition, newGroups);
            final AlbumSection oldSection = (AlbumSection) oldGroups.get(oldPos.groupPosition);
            final AlbumSection newSection = (AlbumSection) newGroups.get(newPos.groupPosition);
            // Item type 1 is handled as a header row, and any other type as an image row.
            if (oldType == 1) {
                // group view
                final boolean oldChecked = oldSection.selectedImages.size() < oldSection.images.size();
                final boolean newChecked = newSection.selectedImages.size() < newSection.images.size();
                return oldChecked == newChecked
                        && oldSection.selectedImages.isEmpty() == newSection.selectedImages.isEmpty();
            }

            // child view
            final ImageModel oldImage = oldSection.getImage(oldPos.childPosition);
            final ImageModel newImage = newSection.getImage(newPos.childPosition);
            // An image row is unchanged only if path, byte size, width, height and membership in
            // its section's selection set all match.
            return Objects.equals(oldImage.path, newImage.path)
                    && oldImage.size == newImage.size
                    && oldImage.width == newImage.width
                    && oldImage.height == newImage.height
                    && oldSection.selectedImages.contains(oldImage) == newSection.selectedImages.contains(newImage);
        }

        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            final int oldType = ExpandableAdapter.ExpandableUtil.getItemType(oldItemPosition, oldGroups);
            final int newType = ExpandableAdapter.ExpandableUtil.getItemType(newItemPosition, newGroups);
            if (oldType != newType) {
                return false;
            }

            final ExpandableAdapter.ChildPosition oldPos =
                    ExpandableAdapter.ExpandableUtil.getPosition(oldItemPosition, oldGroups);
            final ExpandableAdapter.ChildPosition newPos =
                    ExpandableAdapter.ExpandableUtil.getPosition(newItemPosition, newGroups);
            final AlbumSection oldSection = (AlbumSection) oldGroups.get(oldPos.groupPosition);
            final AlbumSection newSection = (AlbumSection) newGroups.get(newPos.groupPosition);
            if (oldType == 1) {
                // group view
                return Objects.equals(oldSection.title, newSection.title);
            }

            // child view
            final ImageModel oldImage = oldSection.getImage(oldPos.childPosition);
            final ImageModel newImage = newSection.getImage(newPos.childPosition);
            // Image rows are matched by id alone; the other fields are checked in
            // areContentsTheSame.
            return oldImage.id == newImage.id;
        }
    }

    /**
     * Header row showing a section title and a three-state checkbox for that section's selection.
     */
    public final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final PartialCheckBox checkBox;
        // Enclosing adapter, used by the header's click listener
        public final ImageAdapter adapter = ImageAdapter.this;

        public GroupViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_title);
            checkBox = view.findViewById(R.id.pcb_select);
            checkBox.setOnClickListener(new ClickDispatcher(this, 3));
            PathUtils.expandTouchArea(DensityUtils.dpToPx(10.0F), checkBox);
        }

        void bind(String title, HashSet<ImageModel> selectedImages, List allImages) {
            titleText.setText(title);
            // Passing an empty payload list sends bind through the full-refresh branch of
            // bindPayloads.
            bindPayloads(selectedImages, allImages, Collections.emptyList());
        }

        // Check states: 1 = all selected, 2 = none selected, 3 = partially selected
        void bindPayloads(HashSet<ImageModel> selectedImages, List allImages, List<? extends Object> payloads) {
            if (payloads.isEmpty()) {
                // The comparison is >= rather than ==, so a section with no images (0 >= 0) shows
                // state 1. For example, 5 of 5 selected gives 1, 0 of 5 gives 2 and 2 of 5 gives
                // 3.
                if (selectedImages.size() >= allImages.size()) {
                    checkBox.setCheckState(1);
                } else if (selectedImages.isEmpty()) {
                    checkBox.setCheckState(2);
                } else {
                    checkBox.setCheckState(3);
                }
            } else {
                int changeFlags = 0;
                for (Object payload : payloads) {
                    if (payload instanceof Integer) {
                        changeFlags |= (Integer) payload;
                    }
                }
                // With payloads, only bit 1 causes the check state to be recomputed. Other flags
                // leave the checkbox as it is.
                if ((changeFlags & 1) != 0) {
                    if (selectedImages.size() >= allImages.size()) {
                        checkBox.setCheckState(1);
                    } else if (selectedImages.isEmpty()) {
                        checkBox.setCheckState(2);
                    } else {
                        checkBox.setCheckState(3);
                    }
                }
            }
        }
    }

    /**
     * Grid cell showing an image thumbnail, its size, its dimensions and a selection checkbox.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageCheckBox checkBox;
        public final TextView sizeText;
        public final TextView dimensionText;
        // Enclosing adapter, used by ImageClickListener
        public final ImageAdapter adapter = ImageAdapter.this;

        public ImageViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.iv_image);
            checkBox = view.findViewById(R.id.cb_select);
            sizeText = view.findViewById(R.id.tv_size);
            dimensionText = view.findViewById(R.id.tv_dimension);

            // Taps on the whole cell go to ResetOrPhotoClickListener, while taps on the checkbox
            // toggle selection through ImageClickListener.
            view.setOnClickListener(new ResetOrPhotoClickListener(this, 1));

            checkBox.setOnClickListener(new ImageClickListener(ImageViewHolder.this));

            PathUtils.expandTouchArea(DensityUtils.dpToPx(10.0F), checkBox);
        }

        void bind(int section, int child) {
            final AlbumSection albumSection = (AlbumSection) getGroup(section);
            final ImageModel image = albumSection.getImage(child);
            Glide.with(thumbnail.getContext())
                    .load(image.path)
                    .into(thumbnail);
            sizeText.setText(PathUtils.formatSize(1, image.size));
            // Shows the size with a multiplication sign, for example "1920 × 1080".
            dimensionText.setText(image.width + " \u00d7 " + image.height);
            // The check state is reset from the section's selection set on every bind, so a
            // recycled cell does not keep the state of a previous image.
            setSelected(albumSection.selectedImages.contains(image));
        }

        void setSelected(boolean selected) {
            checkBox.setChecked(selected);
        }
    }
}
