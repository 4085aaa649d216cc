package screenshotadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import expandable.ExpandableAdapter;
import ora.lib.calvovia.model.Screenshot;
import photoview.PhotoViewHost;
import screenshotgroup.ScreenshotGroup;
import ui.media.PhotoViewFragment;
import util.FileSizeFormatter;

/**
 * The screenshot cleaner's list: a header row with the total size of all screenshots (once
 * {@link #totalSize} is set), then each {@link ScreenshotGroup} as a title row with a select-all
 * box followed by one grid cell per screenshot. Selection lives in the groups; every change is
 * followed by {@link #notifySelectionChanged()}, which tells {@link #listener} when it is a
 * {@link SelectionListener}.
 */
public class ScreenshotAdapter extends ExpandableAdapter {

    public static final int TYPE_HEADER = 3;

    /** Told the selected screenshots and their total size whenever the selection changes. */
    public interface SelectionListener {
        void onSelectionChanged(Set<Screenshot> selected, long selectedSize);
    }

    /** A {@link SelectionListener}, or any object the screen keeps here. */
    public Object listener;
    /** Size of all screenshots, shown in the header; negative while there is no header yet. */
    public long totalSize = -1;
    /** All screenshots of all groups, in group order: the photo viewer's flat indexes. */
    public final ArrayList screenshots = new ArrayList();
    /** The groups, under the names the click listeners use. */
    public List expandableAdapter = groups;
    public List expandableGroups = groups;

    @Override
    public void setData(List data) {
        super.setData(data);
        expandableAdapter = groups;
        expandableGroups = groups;
    }

    public boolean hasHeader() {
        return totalSize >= 0;
    }

    /** The group at this index, or null. */
    public Object getItem(int groupIndex) {
        return getGroup(groupIndex);
    }

    private static int childCount(Object group) {
        return group instanceof ScreenshotGroup ? ((ScreenshotGroup) group).size() : 0;
    }

    /** Rows of the groups only (no header): a title row and the children of each group. */
    private int groupRows() {
        int count = 0;
        for (Object group : groups) {
            count += 1 + childCount(group);
        }
        return count;
    }

    /** {group, child} of a row counted without the header; child is -1 on a title row. */
    private int[] locate(int row) {
        int start = 0;
        for (int i = 0; i < groups.size(); i++) {
            int rows = 1 + childCount(groups.get(i));
            if (row < start + rows) {
                return new int[]{i, row - start - 1};
            }
            start += rows;
        }
        return new int[]{-1, -1};
    }

    /** The title of the group that an adapter position belongs to (the header has none). */
    public String getGroupTitle(int position) {
        int[] p = locate(position - (hasHeader() ? 1 : 0));
        Object group = getGroup(p[0]);
        return group instanceof ScreenshotGroup ? ((ScreenshotGroup) group).title : "";
    }

    /** Header and title rows take the whole width of the grid. */
    public boolean isFullSpan(int position) {
        return getItemViewType(position) != TYPE_CHILD;
    }

    public Set<Screenshot> getSelectedScreenshots() {
        Set<Screenshot> selected = new LinkedHashSet<>();
        for (Object group : groups) {
            if (group instanceof ScreenshotGroup) {
                for (Object item : ((ScreenshotGroup) group).screenshots) {
                    if (((ScreenshotGroup) group).selected.contains(item)) {
                        selected.add((Screenshot) item);
                    }
                }
            }
        }
        return selected;
    }

    public long getSelectedSize() {
        long size = 0;
        for (Screenshot screenshot : getSelectedScreenshots()) {
            size += screenshot.size;
        }
        return size;
    }

    public void notifySelectionChanged() {
        if (listener instanceof SelectionListener) {
            Set<Screenshot> selected = getSelectedScreenshots();
            long size = 0;
            for (Screenshot screenshot : selected) {
                size += screenshot.size;
            }
            ((SelectionListener) listener).onSelectionChanged(selected, size);
        }
    }

    public void refreshSelection() {
        notifySelectionChanged();
    }

    public void updateSelection() {
        notifySelectionChanged();
    }

    @Override
    public int getItemCount() {
        return (hasHeader() ? 1 : 0) + groupRows();
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader()) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            position--;
        }
        int[] p = locate(position);
        if (p[0] < 0) {
            return 0;
        }
        return p[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(parent.getContext());
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).sizeText.setText(FileSizeFormatter.format(1, Math.max(0, totalSize)));
            return;
        }
        int[] p = locate(position - (hasHeader() ? 1 : 0));
        if (p[0] < 0) {
            return;
        }
        if (p[1] < 0) {
            onBindGroupViewHolder(holder, p[0]);
        } else {
            onBindChildViewHolder(holder, p[0], p[1]);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent) {
        return new GroupViewHolder(parent.getContext());
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent) {
        return new ScreenshotViewHolder(parent.getContext());
    }

    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupIndex) {
        GroupViewHolder groupHolder = (GroupViewHolder) holder;
        ScreenshotGroup group = (ScreenshotGroup) getGroup(groupIndex);
        groupHolder.titleText.setText(group.title);
        groupHolder.checkBox.setChecked(!group.screenshots.isEmpty()
                && group.selected.size() >= group.screenshots.size());
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupIndex, int childIndex) {
        ScreenshotViewHolder childHolder = (ScreenshotViewHolder) holder;
        ScreenshotGroup group = (ScreenshotGroup) getGroup(groupIndex);
        Screenshot screenshot = group.getScreenshot(childIndex);
        if (screenshot == null) {
            return;
        }
        childHolder.checkBox.setChecked(group.selected.contains(screenshot));
        if (screenshot.path != null && !screenshot.path.equals(childHolder.boundPath)) {
            childHolder.boundPath = screenshot.path;
            Glide.with(childHolder.imageView.getContext()).load(screenshot.path).into(childHolder.imageView);
        }
    }

    /** The total size row at the top. */
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView sizeText;

        public HeaderViewHolder(Context context) {
            super(new TextView(context));
            sizeText = (TextView) itemView;
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            sizeText.setPadding(padding, padding, padding, padding);
            sizeText.setTextSize(28);
            sizeText.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** A group's title row; its box selects or clears the whole group. */
    public final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final ScreenshotAdapter adapter = ScreenshotAdapter.this;
        public final TextView titleText;
        public final CheckBox checkBox;

        public GroupViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            titleText = new TextView(context);
            row.addView(titleText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            checkBox = new CheckBox(context);
            checkBox.setClickable(false);
            row.addView(checkBox);
            row.setOnClickListener(new home.ActionClickListener(this, 1));
        }
    }

    /** One screenshot cell: tapping the picture opens the viewer, tapping the box selects it. */
    public final class ScreenshotViewHolder extends RecyclerView.ViewHolder {
        public final ScreenshotAdapter outer = ScreenshotAdapter.this;
        public final ImageView imageView;
        public final CheckBox checkBox;
        public String boundPath;

        public ScreenshotViewHolder(Context context) {
            super(new FrameLayout(context));
            FrameLayout cell = (FrameLayout) itemView;
            int side = (int) (110 * context.getResources().getDisplayMetrics().density);
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(Color.LTGRAY);
            cell.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            checkBox = new CheckBox(context);
            checkBox.setClickable(false);
            FrameLayout.LayoutParams boxParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP);
            cell.addView(checkBox, boxParams);
            View checkArea = new View(context);
            cell.addView(checkArea, new FrameLayout.LayoutParams(side / 2, side / 2, Gravity.END | Gravity.TOP));
            checkArea.setOnClickListener(new app.rate.dialog.ActionClickListener(this, 2));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openViewer(view.getContext(), ScreenshotViewHolder.this);
                }
            });
        }
    }

    /** Opens the photo viewer at the tapped screenshot's flat index; on close the rows are rebound. */
    void openViewer(Context context, ScreenshotViewHolder holder) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        int[] location = locate(holder.getBindingAdapterPosition() - (hasHeader() ? 1 : 0));
        ScreenshotGroup group = (ScreenshotGroup) getGroup(location[0]);
        if (group == null || location[1] < 0) {
            return;
        }
        int index = screenshots.indexOf(group.getScreenshot(location[1]));
        if (index < 0) {
            return;
        }
        PhotoViewFragment.show((FragmentActivity) context, index, new PhotoViewHost() {
            @Override
            public void run() {
                notifyDataSetChanged();
                notifySelectionChanged();
            }
        });
    }
}
