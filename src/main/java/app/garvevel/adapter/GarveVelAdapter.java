/*
 * Fills an expandable RecyclerView with month sections of photos, optionally topped by a header
 * row, and keeps each section's selection in its selectedPhotos set. Every adapter position passes
 * through headerOffset before reaching the base ExpandableAdapter, so the base only sees section
 * rows. Check box clicks change a section's set, then notify the touched rows with payload 1 so
 * the payload binders redo only check states, and notifySelectionChanged updates the activity's
 * select-all box and remove button. The flat photos list, which setSections does not fill, gives
 * the total count and the full-screen viewer's positions.
 */
package app.garvevel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import com.bumptech.glide.Glide;
import com.welvelix.common.ui.view.PartialCheckBox;

import java.util.ArrayList;
import java.util.List;

import expandable.ExpandableAdapter;
import ora.lib.common.ui.view.ImageCheckBox;
import ora.lib.garvevel.ui.activity.ActivityHolder;
import ora.lib.garvevel.ui.activity.GarveVelMainActivity;
import photoprivacymodel.PhotoItem;
import photoprivacymodel.PhotoSection;
import photoview.PhotoViewHost;
import ui.media.PhotoViewFragment;

/**
 * The photo privacy grid: a header row with the number of photos that carry a location, then each
 * month (PhotoSection) as a title row with its photos. Payload 1 means "selection changed".
 */
public class GarveVelAdapter extends ExpandableAdapter {
    /**
     * View type of row 0 while a header is shown; onCreateViewHolder builds a HeaderViewHolder for
     * it.
     */
    public static final int TYPE_HEADER = 3;

    /** The month sections, the same list as groups. */
    public List<PhotoSection> sections = new ArrayList<>();
    /** Every photo in section order, for the full-screen viewer's flat positions. */
    public final List<PhotoItem> photos = new ArrayList<>();
    /** The count shown in the header row; no header while null. */
    public Integer headerData;
    /**
     * Reaches the hosting activity; while null, selection changes skip the activity's controls and
     * photo and location clicks do nothing.
     */
    public ActivityHolder callback;

    /**
     * Replaces the sections and hands them to the base adapter; headerData and the flat photos
     * list are left as they were.
     */
    public void setSections(List<PhotoSection> sections) {
        this.sections = sections;
        setData(sections);
    }

    public boolean hasHeader() {
        return headerData != null;
    }

    private int headerOffset() {
        return hasHeader() ? 1 : 0;
    }

    /**
     * Walks sections in order and each section's photos in list order, so the result follows the
     * on-screen order rather than the hash set's order.
     */
    public ArrayList<PhotoItem> getSelectedPhotos() {
        ArrayList<PhotoItem> selected = new ArrayList<>();
        for (Object group : groups) {
            PhotoSection section = (PhotoSection) group;
            for (PhotoItem photo : section.photos) {
                if (section.selectedPhotos.contains(photo)) {
                    selected.add(photo);
                }
            }
        }
        return selected;
    }

    public ArrayList<PhotoItem> getSelectedItems() {
        return getSelectedPhotos();
    }

    /** Brings the screen's select-all box and clear button in line with the selection. */
    public void notifySelectionChanged() {
        if (callback == null) {
            return;
        }
        GarveVelMainActivity activity = callback.activity;
        // Example: 3 of 10 photos selected leaves the select-all box unchecked and the remove
        // button enabled with "(3)" after its label; with 0 the button is disabled and bare; the
        // box is checked only when the count equals the flat photos list's size.
        int selected = getSelectedPhotos().size();
        int total = photos.size();
        activity.selectAllCheckBox.setChecked(selected > 0 && selected == total);
        activity.clearButton.setEnabled(selected > 0);
        activity.clearButton.setText(selected > 0
                ? activity.getString(R.string.remove) + " (" + selected + ")"
                : activity.getString(R.string.remove));
    }

    public void refreshSelection() {
        notifySelectionChanged();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + headerOffset();
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader() && position == 0) {
            return TYPE_HEADER;
        }
        // Other rows are shifted by one for the base, so with a header adapter row 1 is the base's
        // row 0.
        return super.getItemViewType(position - headerOffset());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_photo_privacy_header, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The count is used both as the plural quantity and as the format argument, so 1 selects
        // the singular wording.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).countText.setText(holder.itemView.getResources()
                    .getQuantityString(R.plurals.text_photos_with_location, headerData, headerData));
            return;
        }
        super.onBindViewHolder(holder, position - headerOffset());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The header has no partial update and empty payloads mean a full rebind, so both take the
        // plain bind path.
        if (holder instanceof HeaderViewHolder || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        super.onBindViewHolder(holder, position - headerOffset(), payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent) {
        return new GroupViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_photo_privacy_group, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent) {
        return new PhotoViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.grid_item_photo_privacy_image, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupIndex) {
        PhotoSection section = (PhotoSection) getGroup(groupIndex);
        GroupViewHolder groupHolder = (GroupViewHolder) holder;
        groupHolder.titleText.setText(section.name);
        groupHolder.bindCheck(section);
    }

    /**
     * Payload rebinds only refresh the tri-state box, leaving the title untouched.
     */
    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupIndex, int position, List payloads) {
        ((GroupViewHolder) holder).bindCheck((PhotoSection) getGroup(groupIndex));
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupIndex, int childIndex) {
        PhotoSection section = (PhotoSection) getGroup(groupIndex);
        PhotoItem photo = section.getPhoto(childIndex);
        PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
        // Full binds load the thumbnail from the photo's path; the payload overload below only
        // sets the check box, so selection changes don't reload images.
        Glide.with(photoHolder.thumbnail.getContext()).load(photo.path).into(photoHolder.thumbnail);
        photoHolder.checkBox.setChecked(section.selectedPhotos.contains(photo));
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupIndex, int childIndex, int position,
                                      List payloads) {
        PhotoSection section = (PhotoSection) getGroup(groupIndex);
        PhotoItem photo = section.getPhoto(childIndex);
        ((PhotoViewHolder) holder).checkBox.setChecked(photo != null && section.selectedPhotos.contains(photo));
    }

    /** Section and child of an adapter position (header row excluded). */
    private ChildPosition positionOf(RecyclerView.ViewHolder holder) {
        // An unbound holder (-1) or any row before the sections comes out negative and gives null,
        // which every caller below treats as nothing to do.
        int position = holder.getBindingAdapterPosition() - headerOffset();
        return position < 0 ? null : ExpandableUtil.getPosition(position, groups);
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView countText;

        public HeaderViewHolder(View view) {
            super(view);
            countText = view.findViewById(R.id.tv_count);
        }
    }

    public final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final PartialCheckBox checkBox;

        public GroupViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_title);
            checkBox = view.findViewById(R.id.pcb_select);
            // Selects the whole month, or clears it when it is all selected.
            checkBox.setOnClickListener(v -> {
                ChildPosition p = positionOf(this);
                PhotoSection section = p == null ? null : (PhotoSection) getGroup(p.groupIndex);
                if (section == null) {
                    return;
                }
                // A fully selected month is cleared; a partly selected or unselected one gets
                // every photo added.
                if (section.selectedPhotos.size() >= section.photos.size()) {
                    section.selectedPhotos.clear();
                } else {
                    section.selectedPhotos.addAll(section.photos);
                }
                // Rebinds the title row and the photos.size() rows after it with payload 1: a
                // month of 4 photos whose title is at row 5 refreshes rows 5 to 9.
                notifyItemRangeChanged(getBindingAdapterPosition(), section.photos.size() + 1, 1);
                notifySelectionChanged();
            });
        }

        void bindCheck(PhotoSection section) {
            // State 1 for all selected, 2 for none, 3 for some; the all test comes first, so a
            // month with no photos shows state 1.
            if (section.selectedPhotos.size() >= section.photos.size()) {
                checkBox.setCheckState(1);
            } else if (section.selectedPhotos.isEmpty()) {
                checkBox.setCheckState(2);
            } else {
                checkBox.setCheckState(3);
            }
        }
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageCheckBox checkBox;
        public final ImageView locationButton;

        public PhotoViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.iv_image);
            checkBox = view.findViewById(R.id.cb_select);
            locationButton = view.findViewById(R.id.iv_location);
            checkBox.setOnClickListener(v -> toggle());
            // The photo opens full screen, where it can also be selected.
            view.setOnClickListener(v -> {
                PhotoItem photo = photoAt();
                if (photo != null && callback != null) {
                    // The viewer gets the photo's index in the flat photos list, not its position
                    // in the adapter.
                    PhotoViewFragment.show(callback.activity, photos.indexOf(photo), (PhotoViewHost) () -> {
                    });
                }
            });
            // The place where the photo was taken, in a sheet.
            locationButton.setOnClickListener(v -> {
                PhotoItem photo = photoAt();
                if (photo != null && callback != null) {
                    GarveVelMainActivity.LocationDetailFragment sheet = new GarveVelMainActivity.LocationDetailFragment();
                    android.os.Bundle args = new android.os.Bundle();
                    // The path and coordinates travel to the sheet as arguments under these keys.
                    args.putString("photo_path", photo.path);
                    args.putDouble("location_longitude", photo.longitude);
                    args.putDouble("location_latitude", photo.latitude);
                    sheet.setArguments(args);
                    sheet.showDialog(callback.activity, "LocationDetailFragment");
                }
            });
        }

        private PhotoItem photoAt() {
            ChildPosition p = positionOf(this);
            PhotoSection section = p == null ? null : (PhotoSection) getGroup(p.groupIndex);
            // Null when the holder's position can't be mapped to a section.
            return section == null ? null : section.getPhoto(p.childIndex);
        }

        private void toggle() {
            ChildPosition p = positionOf(this);
            PhotoSection section = p == null ? null : (PhotoSection) getGroup(p.groupIndex);
            PhotoItem photo = section == null ? null : section.getPhoto(p.childIndex);
            if (photo == null) {
                return;
            }
            // Set.remove returns false when the photo was not selected, so it is added instead:
            // one call toggles it.
            if (!section.selectedPhotos.remove(photo)) {
                section.selectedPhotos.add(photo);
            }
            // Example: a photo at adapter row 8 that is child 2 of its month has its title at row
            // 8 - 2 - 1 = 5; both rows get payload 1.
            int position = getBindingAdapterPosition();
            notifyItemChanged(position, 1);
            // The month's title row sits childIndex + 1 rows above.
            notifyItemChanged(position - p.childIndex - 1, 1);
            // Runs after the set changes so the count it reads already includes this toggle.
            notifySelectionChanged();
        }
    }
}
