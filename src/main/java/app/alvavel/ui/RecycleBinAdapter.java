package app.alvavel.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import adapters.ExpandableAdapter;
import antivirus.security.clean.master.battery.ora.R;
import app.photo.group.RecycleBinPhotoGroup;
import app.viewholder.BaseViewHolder;
import app.viewholder.SelectableViewHolder;
import ora.lib.alvavel.model.RecycleBinPhoto;
import ora.lib.common.ui.view.ImageCheckBox;
import ui.expandable.ExpandableGroup;
import util.FileSizeFormatter;

/**
 * The similar-photos recycle bin: one header per group (photos with the same days left before
 * they are deleted for good) followed by its photos, each with a check box. A group's
 * selectedItems holds the photos the user has picked.
 */
public final class RecycleBinAdapter extends ExpandableAdapter {

    /** Told when the selection changes, if it is a {@link SelectionListener}. */
    public Object listener;
    /** Every photo of every group, in group order (the full-screen viewer indexes this list). */
    public final ArrayList allPhotos = new ArrayList();

    public interface SelectionListener {
        void onSelectionChanged(int selectedCount);
    }

    public RecycleBinAdapter() {
        super(null);
        setHasStableIds(false);
    }

    /** Opens every group, so that every photo has a row. */
    public void reset() {
        Arrays.fill(expandableList.expanded, true);
    }

    /** The photos picked in all groups. */
    public HashSet getSelectedPhotos() {
        HashSet selected = new HashSet();
        for (ExpandableGroup group : expandableList.groups) {
            selected.addAll(((RecycleBinPhotoGroup) group).selectedItems);
        }
        return selected;
    }

    /** The photos picked in all groups, as a list for the delete and restore tasks. */
    public ArrayList getSelectedItems() {
        return new ArrayList(getSelectedPhotos());
    }

    public void notifySelectionChanged() {
        if (listener instanceof SelectionListener) {
            ((SelectionListener) listener).onSelectionChanged(getSelectedPhotos().size());
        }
    }

    @Override
    public SelectableViewHolder onCreateGroupViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_recycled_file_header, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public BaseViewHolder onCreateChildViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_similar_photo, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindGroupViewHolder(SelectableViewHolder holder, int flatPosition, ExpandableGroup group) {
        GroupViewHolder groupHolder = (GroupViewHolder) holder;
        int daysLeft = ((RecycleBinPhotoGroup) group).groupType;
        groupHolder.titleView.setText(groupHolder.itemView.getResources()
                .getQuantityString(R.plurals.recycle_bin_days_left, daysLeft, daysLeft));
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
        RecycleBinPhotoGroup photoGroup = (RecycleBinPhotoGroup) group;
        RecycleBinPhoto photo = photoGroup.items.get(childIndex);
        photoHolder.group = photoGroup;
        photoHolder.photo = photo;
        File file = new File(FileSizeFormatter.getRecycleBinDirectory(photoHolder.itemView.getContext()), photo.fileName);
        Glide.with(photoHolder.photoView.getContext()).load(file).into(photoHolder.photoView);
        photoHolder.checkBox.setChecked(photoGroup.selectedItems.contains(photo));
    }

    public final class GroupViewHolder extends SelectableViewHolder {
        public final TextView titleView;

        public GroupViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
        }

        @Override
        public void onClick(View view) {
            // Headers only label the groups; every group stays open.
        }
    }

    public final class PhotoViewHolder extends BaseViewHolder implements View.OnClickListener {
        public final ImageView photoView;
        public final ImageCheckBox checkBox;
        public RecycleBinPhotoGroup group;
        public RecycleBinPhoto photo;

        public PhotoViewHolder(View view) {
            super(view);
            photoView = view.findViewById(R.id.iv_photo);
            checkBox = view.findViewById(R.id.cb_select);
            view.findViewById(R.id.iv_flag_best).setVisibility(View.GONE);
            view.findViewById(R.id.tv_debug).setVisibility(View.GONE);
            view.setOnClickListener(this);
            checkBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (group == null || photo == null) {
                return;
            }
            if (group.selectedItems.contains(photo)) {
                group.selectedItems.remove(photo);
            } else {
                group.selectedItems.add(photo);
            }
            checkBox.setChecked(group.selectedItems.contains(photo));
            notifySelectionChanged();
        }
    }
}
