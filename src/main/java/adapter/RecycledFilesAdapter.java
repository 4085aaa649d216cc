/*
 * Shows deleted files grouped by day and lets the user tick files or open a preview. The
 * constructor sorts the given files into one ExpandableGroup per calendar day, in first-seen
 * order, and opens every group. Ticks live in selectedItems rather than in the groups, and each
 * cell reads its state from that set when bound. A toggle changes the set and then tells the
 * optional listener which position to redraw and that the selection changed.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import antivirus.security.clean.master.battery.ora.R;
import app.viewholder.BaseViewHolder;
import app.viewholder.SelectableViewHolder;
import cleaner.RecycleBinPaths;
import ora.lib.whatsappcleaner.model.RecycledFile;
import ora.lib.whatsappcleaner.ui.CheckableImageView;
import ora.lib.whatsappcleaner.ui.activity.RecycledFilePreviewActivity;
import ui.adapter.RecyclerAdapter;
import ui.expandable.ExpandableGroup;

/**
 * The WhatsApp cleaner's recycle bin as a grid: one header row per day of deletion (view type 2,
 * the whole row), one cell per file. The check mark ticks a file (kept in {@link #selectedItems});
 * a tap on the picture opens the preview.
 */
public final class RecycledFilesAdapter extends RecyclerAdapter {
    /**
     * Holds the ticked files, compared by RecycledFile equality. It survives rebinding because
     * cells only read it.
     */
    public final HashSet<RecycledFile> selectedItems = new HashSet<>();
    /**
     * May be null, in which case toggles update selectedItems without notifying anyone.
     */
    public Listener listener;

    /** Told when the ticks change, and which cell to redraw. */
    public interface Listener {
        void onSelectionChanged();

        /**
         * Receives the flat adapter position of the toggled cell.
         */
        void onItemChanged(int position);
    }

    /**
     * Each element of files must be a RecycledFile; null gives an empty list.
     */
    public RecycledFilesAdapter(ArrayList files) {
        super(groupByDay(files));
        // Every day starts open.
        setGroups(expandableList.groups, true);
    }

    /**
     * Groups keep the order in which each day first appears, and files keep their input order
     * within a day. Example: files deleted on days A, B, A give group A with two files, then group
     * B.
     */
    private static List<ExpandableGroup<RecycledFile>> groupByDay(List files) {
        LinkedHashMap<String, List<RecycledFile>> days = new LinkedHashMap<>();
        if (files != null) {
            for (Object o : files) {
                RecycledFile file = (RecycledFile) o;
                // deletedTime is read as milliseconds since the epoch and formatted in the default
                // locale's date style. That string is both the group key and its title.
                String day = java.text.DateFormat.getDateInstance().format(new java.util.Date(file.deletedTime));
                List<RecycledFile> list = days.get(day);
                if (list == null) {
                    list = new ArrayList<>();
                    days.put(day, list);
                }
                list.add(file);
            }
        }
        List<ExpandableGroup<RecycledFile>> groups = new ArrayList<>();
        for (Map.Entry<String, List<RecycledFile>> entry : days.entrySet()) {
            groups.add(new ExpandableGroup<>(entry.getKey(), entry.getValue()));
        }
        return groups;
    }

    private void toggle(RecycledFile file, int position) {
        // remove returns false when the file was not ticked, so the file is added instead. This
        // turns the call into a toggle.
        if (!selectedItems.remove(file)) {
            selectedItems.add(file);
        }
        if (listener != null) {
            // The listener decides how to redraw, since the adapter does not notify itself here.
            listener.onItemChanged(position);
            listener.onSelectionChanged();
        }
    }

    @Override
    public SelectableViewHolder onCreateGroupViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_recycled_file_header, parent, false));
    }

    @Override
    public BaseViewHolder onCreateChildViewHolder(ViewGroup parent) {
        return new FileViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_recycled_file, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(SelectableViewHolder holder, int flatPosition, ExpandableGroup group) {
        Context context = holder.itemView.getContext();
        ((HeaderViewHolder) holder).titleView.setText(context.getString(R.string.text_recycled_on_date,
                group.title, group.items.size()));
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        FileViewHolder fileHolder = (FileViewHolder) holder;
        RecycledFile file = (RecycledFile) group.items.get(childIndex);
        Context context = holder.itemView.getContext();
        fileHolder.nameView.setText(new java.io.File(file.path).getName());
        // The picture comes from the file's copy in the recycle bin, looked up by uuid. A document
        // icon shows while it loads or when no image can be decoded.
        Glide.with(context).load(RecycleBinPaths.getRecycledFile(context, file.uuid))
                .placeholder(R.drawable.ic_vector_doc_default).into(fileHolder.imageView);
        // The tick is read from selectedItems on each bind, because reused holders still carry the
        // old state.
        fileHolder.selectView.setChecked(selectedItems.contains(file));
    }

    public final class HeaderViewHolder extends SelectableViewHolder {
        public final TextView titleView;

        public HeaderViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
        }
    }

    public final class FileViewHolder extends BaseViewHolder implements View.OnClickListener {
        public final ImageView imageView;
        public final TextView nameView;
        public final CheckableImageView selectView;

        public FileViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_image);
            nameView = view.findViewById(R.id.tv_name);
            selectView = view.findViewById(R.id.iv_select);
            // Only the picture and the check mark react to taps.
            imageView.setOnClickListener(this);
            selectView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getBindingAdapterPosition();
            // A negative position means the holder is no longer bound.
            if (position < 0) {
                return;
            }
            ui.expandable.ExpandableListPosition pos = expandableList.getExpandableListPosition(position);
            if (pos.type == TYPE_GROUP) {
                return;
            }
            RecycledFile file = (RecycledFile) expandableList.groups.get(pos.groupPos).items.get(pos.childPos);
            if (v == selectView) {
                // Ticking happens in place, and the preview is not opened.
                toggle(file, position);
                return;
            }
            Context context = v.getContext();
            Intent intent = new Intent(context, RecycledFilePreviewActivity.class);
            // The preview receives only the uuid and finds the file from that.
            intent.putExtra("recycled_photo_uuid", file.uuid);
            context.startActivity(intent);
        }
    }
}
