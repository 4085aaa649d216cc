/*
 * Shows duplicate groups in a RecyclerView. setData flattens them into rows of two slots, the
 * shown item and its owning group, so a file row reaches its group's selectedFiles without a
 * search. Selection lives in each group's selectedFiles, not in the adapter. Every change, from a
 * check box or a bulk method, goes through selectionChanged, which recounts, rebinds the whole
 * list and tells the listener. setData only rebuilds the rows and refreshes neither the counts nor
 * the view. getSelectedFiles merges the selections of all groups into one HashSet.
 */
package adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import duplicatemodel.DuplicateGroup;
import ora.lib.duplicatefiles.ui.activity.DuplicateFilesMainActivity;
import ora.lib.elvifen.model.FileInfo;
import util.FileSizeFormatter;

/**
 * The duplicate groups as a flat list: a header row for each group followed by a row for each of
 * its files. A file's check box marks it for deletion; selectedCount and selectedSize follow the
 * selection, and every change is reported to the listener.
 */
public final class DuplicateFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the view types returned by getItemViewType; onCreateViewHolder picks the layout
     * from them.
     */
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_FILE = 1;

    public interface Listener {
        void onSelectionChanged();
    }

    /**
     * Holds a copy of the list given to setData; every selection method and updateSelectedSize
     * iterate it.
     */
    public List<DuplicateGroup> groups = new ArrayList<>();
    /** Each row: a DuplicateGroup header or a FileInfo with the group it belongs to. */
    private final List<Object[]> rows = new ArrayList<>();
    /**
     * Both keep the values from the last updateSelectedSize, so they go stale if a group's
     * selectedFiles changes without selectionChanged.
     */
    public int selectedCount;
    public long selectedSize;
    public Listener listener;

    public void setData(List list) {
        // A null list gives no groups and no rows. Otherwise the given list is copied, so later
        // changes to it do not shift the rows.
        groups = list == null ? new ArrayList<DuplicateGroup>() : new ArrayList<DuplicateGroup>(list);
        rows.clear();
        for (DuplicateGroup group : groups) {
            // A header row carries the group in both slots, so row[1] is always the owning group,
            // whatever the row type.
            rows.add(new Object[]{group, group});
            for (FileInfo file : group.files) {
                rows.add(new Object[]{file, group});
            }
        }
    }

    /** Recounts the selected files and their size. */
    public void updateSelectedSize() {
        int count = 0;
        long size = 0;
        for (DuplicateGroup group : groups) {
            for (FileInfo file : group.selectedFiles) {
                count++;
                // Sizes add up as long. For example, three selected files of 2, 5 and 1 MB give a
                // count of 3 and 8 MB.
                size += file.size;
            }
        }
        selectedCount = count;
        selectedSize = size;
    }

    private void selectionChanged() {
        updateSelectedSize();
        // Bulk selection can change the check box of every file row, so the whole list is rebound
        // rather than single items.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }

    /** Selects every file but the newest of each group: the default suggestion. */
    public void applyDefaultSelection() {
        selectKeepNewest();
    }

    public void selectKeepNewest() {
        selectAllBut(true);
    }

    public void selectKeepOldest() {
        selectAllBut(false);
    }

    /**
     * In each group the file with the latest modifiedTime is kept (the earliest when keepNewest is
     * false), and every other file is selected. For times 100, 300 and 200 with keepNewest, 300 is
     * kept and 100 and 200 are selected. The comparison is strict, so among equal times the first
     * file in list order is kept. An empty group selects nothing.
     */
    private void selectAllBut(boolean keepNewest) {
        for (DuplicateGroup group : groups) {
            // Earlier selections in the group are cleared first, so this replaces them rather than
            // adding to them.
            group.selectedFiles.clear();
            FileInfo kept = null;
            for (FileInfo file : group.files) {
                if (kept == null || (keepNewest ? file.modifiedTime > kept.modifiedTime : file.modifiedTime < kept.modifiedTime)) {
                    kept = file;
                }
            }
            for (FileInfo file : group.files) {
                if (file != kept) {
                    group.selectedFiles.add(file);
                }
            }
        }
        selectionChanged();
    }

    public void deselectAll() {
        for (DuplicateGroup group : groups) {
            group.selectedFiles.clear();
        }
        selectionChanged();
    }

    public HashSet<FileInfo> getSelectedFiles() {
        HashSet<FileInfo> selected = new HashSet<>();
        for (DuplicateGroup group : groups) {
            selected.addAll(group.selectedFiles);
        }
        return selected;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first slot decides the type: header rows hold a DuplicateGroup there, file rows
        // a FileInfo.
        return rows.get(position)[0] instanceof DuplicateGroup ? TYPE_GROUP : TYPE_FILE;
    }

    @Override
    public long getItemId(int position) {
        Object item = rows.get(position)[0];
        // File rows take their id from the path's hash, so the same path keeps its id across
        // setData calls. Headers use the group object's identity hash, which can differ when new
        // group objects are passed in.
        return item instanceof FileInfo ? ((FileInfo) item).path.hashCode() : System.identityHashCode(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_GROUP) {
            return new GroupViewHolder(inflater.inflate(R.layout.list_item_duplicate_files_group, parent, false));
        }
        return new FileViewHolder(inflater.inflate(R.layout.list_item_duplicate_file, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object[] row = rows.get(position);
        Context context = holder.itemView.getContext();
        if (holder instanceof GroupViewHolder) {
            DuplicateGroup group = (DuplicateGroup) row[0];
            GroupViewHolder groupHolder = (GroupViewHolder) holder;
            // The header shows how many files the group holds and its fileSize, formatted by
            // FileSizeFormatter.
            groupHolder.titleView.setText(context.getString(R.string.text_duplicate_files_count, group.files.size()));
            groupHolder.sizeView.setText(FileSizeFormatter.formatSize(1, group.fileSize));
        } else {
            FileInfo file = (FileInfo) row[0];
            DuplicateGroup group = (DuplicateGroup) row[1];
            FileViewHolder fileHolder = (FileViewHolder) holder;
            fileHolder.nameView.setText(file.getDisplayName());
            fileHolder.pathView.setText(file.path);
            fileHolder.sizeView.setText(FileSizeFormatter.formatSize(1, file.size));
            // The check box is set from the group's selection on each bind, because a recycled
            // holder keeps the previous row's state.
            fileHolder.checkBox.setChecked(group.selectedFiles.contains(file));
        }
    }

    public static final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView sizeView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            sizeView = itemView.findViewById(R.id.tv_size);
        }
    }

    public final class FileViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView pathView;
        public final TextView sizeView;
        public final CheckBox checkBox;

        public FileViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            pathView = itemView.findViewById(R.id.tv_path);
            sizeView = itemView.findViewById(R.id.tv_size);
            checkBox = itemView.findViewById(R.id.cb_select);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getBindingAdapterPosition();
                    // Guards against NO_POSITION (-1) and against positions past the end after the
                    // rows were rebuilt.
                    if (position < 0 || position >= rows.size()) {
                        return;
                    }
                    Object[] row = rows.get(position);
                    DuplicateGroup group = (DuplicateGroup) row[1];
                    FileInfo file = (FileInfo) row[0];
                    // This toggles the file: remove returns false when the file was not selected,
                    // and only then is it added.
                    if (!group.selectedFiles.remove(file)) {
                        group.selectedFiles.add(file);
                    }
                    selectionChanged();
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getBindingAdapterPosition();
                    // The detail dialog is shown only when the row's context is the duplicate
                    // files activity, since showDialog takes that activity.
                    if (position < 0 || position >= rows.size() || !(v.getContext() instanceof DuplicateFilesMainActivity)) {
                        return;
                    }
                    DuplicateFilesMainActivity.FileInfoDialogFragment dialog = new DuplicateFilesMainActivity.FileInfoDialogFragment();
                    Bundle bundle = new Bundle();
                    // The file goes to the dialog as a Parcelable under key_file_info.
                    bundle.putParcelable("key_file_info", (FileInfo) rows.get(position)[0]);
                    dialog.setArguments(bundle);
                    dialog.showDialog((DuplicateFilesMainActivity) v.getContext(), "FileInfoDialogFragment");
                }
            });
        }
    }
}
