/*
 * Builds a flat RecyclerView list out of date groups of recycled screenshots. Each group gives one
 * header row, followed by one row per screenshot while it is unfolded. The groups list and the
 * parallel fold flags in expandableList are the only layout state. locate turns an adapter
 * position into a group index and a child index by walking that state, and the item count, view
 * types, binding and every click handler go through it. Picks are kept per group and gathered in
 * group order. A tapped thumbnail opens the photo viewer only when its screenshot is found in
 * allScreenshots.
 */
package screenshotrecyclebin;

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

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ora.lib.calvovia.model.RecycleBinScreenshot;
import photoview.PhotoViewHost;
import ui.media.PhotoViewFragment;
import util.FileSizeFormatter;

/**
 * The screenshot recycle bin's list: one date row per {@link ScreenshotGroup}, which folds and
 * unfolds its grid of recycled screenshots when tapped. Selection lives in the groups; every change
 * ends with {@link #notifySelectionChanged()}, which tells {@link #callback}.
 */
public class ScreenshotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Date rows report TYPE_GROUP and screenshot cells report TYPE_CHILD; onCreateViewHolder picks
     * the holder class by these values.
     */
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_CHILD = 2;

    /** Told when the selection changes. */
    public interface Callback {
        /**
         * Receives a new set, built by getSelectedScreenshots, on each call.
         */
        default void onSelectionChanged(Set<RecycleBinScreenshot> selected) {
        }
    }

    /** The groups and whether each one is unfolded. */
    public static final class GroupList {
        /**
         * This list is parallel to expanded: expanded[i] is the fold flag of groups.get(i), so
         * setGroups replaces both together.
         */
        public List<ScreenshotGroup> groups = new ArrayList<>();
        /**
         * This array must be at least as long as groups, because visibleRows reads it by group
         * index without checking bounds.
         */
        public boolean[] expanded = new boolean[0];
    }

    /**
     * May be null; notifySelectionChanged then tells no one.
     */
    public Callback callback;
    public final GroupList expandableList = new GroupList();
    /** All recycled screenshots of all groups, in group order: the photo viewer's flat indexes. */
    public final List<RecycleBinScreenshot> allScreenshots = new ArrayList<>();

    /** Shows these groups, all unfolded unless keepExpanded keeps the fold state of the old ones. */
    public void setGroups(List<ScreenshotGroup> groups, boolean keepExpanded) {
        // New groups start unfolded. With keepExpanded, the first min(old, new) flags are copied
        // by index: old flags [true, false] and three new groups give [true, false, true].
        boolean[] expanded = new boolean[groups.size()];
        Arrays.fill(expanded, true);
        if (keepExpanded) {
            for (int i = 0; i < expanded.length && i < expandableList.expanded.length; i++) {
                expanded[i] = expandableList.expanded[i];
            }
        }
        // The caller's list is copied. The adapter is not notified here, so the rows change only
        // at a later notify.
        expandableList.groups = new ArrayList<>(groups);
        expandableList.expanded = expanded;
    }

    /** Unfolds every group again. */
    public void resetGroupState() {
        // The array keeps its length, so it still matches groups; no redraw is requested here.
        Arrays.fill(expandableList.expanded, true);
    }

    public boolean isGroupExpanded(ScreenshotGroup group) {
        // indexOf compares with equals; a group that is not in the list reads as folded.
        int index = expandableList.groups.indexOf(group);
        return index >= 0 && index < expandableList.expanded.length && expandableList.expanded[index];
    }

    public Set<RecycleBinScreenshot> getSelectedScreenshots() {
        // A LinkedHashSet keeps group order, then item order. Only screenshots still in
        // group.screenshots are returned, even if selectedScreenshots holds others.
        Set<RecycleBinScreenshot> selected = new LinkedHashSet<>();
        for (ScreenshotGroup group : expandableList.groups) {
            for (RecycleBinScreenshot screenshot : group.screenshots) {
                if (group.selectedScreenshots.contains(screenshot)) {
                    selected.add(screenshot);
                }
            }
        }
        return selected;
    }

    public ArrayList<RecycleBinScreenshot> getSelectedItems() {
        // Returns a separate list in the same order; changing it leaves the selection as it is.
        return new ArrayList<>(getSelectedScreenshots());
    }

    public void notifySelectionChanged() {
        if (callback != null) {
            callback.onSelectionChanged(getSelectedScreenshots());
        }
    }

    /**
     * One header row plus, when unfolded, one row per screenshot: 4 screenshots give 5 rows
     * unfolded and 1 row folded.
     */
    private int visibleRows(int groupIndex) {
        ScreenshotGroup group = expandableList.groups.get(groupIndex);
        return 1 + (expandableList.expanded[groupIndex] ? group.screenshots.size() : 0);
    }

    /** {group, child} of an adapter position; child is -1 on a date row. */
    private int[] locate(int position) {
        // A negative position, such as NO_POSITION from a holder that is no longer bound, maps to
        // no group.
        if (position < 0) {
            return new int[]{-1, -1};
        }
        // Walks the groups while summing their visible rows. With a 5-row group followed by a
        // 1-row group, position 0 gives {0,-1}, position 3 gives {0,2} and position 5 gives
        // {1,-1}.
        int start = 0;
        for (int i = 0; i < expandableList.groups.size(); i++) {
            int rows = visibleRows(i);
            if (position < start + rows) {
                return new int[]{i, position - start - 1};
            }
            start += rows;
        }
        // Positions past the last row map to no group.
        return new int[]{-1, -1};
    }

    /** Date rows take the whole width of the grid. */
    public boolean isFullSpan(int position) {
        return getItemViewType(position) == TYPE_GROUP;
    }

    @Override
    public int getItemCount() {
        // Recomputed from the fold flags on each call, so flipping a flag reaches the grid only
        // through notifyDataSetChanged.
        int count = 0;
        for (int i = 0; i < expandableList.groups.size(); i++) {
            count += visibleRows(i);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] p = locate(position);
        // Because locate gives child -1 there, out-of-range positions also report TYPE_GROUP.
        return p[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? new GroupViewHolder(parent.getContext())
                : new ScreenshotViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] p = locate(position);
        // A position past the end leaves the holder as it was.
        if (p[0] < 0) {
            return;
        }
        ScreenshotGroup group = expandableList.groups.get(p[0]);
        if (p[1] < 0) {
            // The header box shows checked only when the group is not empty and its pick count has
            // reached its size, so an empty group stays unchecked.
            GroupViewHolder groupHolder = (GroupViewHolder) holder;
            groupHolder.titleText.setText(group.title);
            groupHolder.checkBox.setChecked(!group.screenshots.isEmpty()
                    && group.selectedScreenshots.size() >= group.screenshots.size());
            return;
        }
        ScreenshotViewHolder childHolder = (ScreenshotViewHolder) holder;
        RecycleBinScreenshot screenshot = group.screenshots.get(p[1]);
        // This runs for every change, including the payload change from a box click, because no
        // payload-aware bind is overridden.
        childHolder.checkBox.setChecked(group.selectedScreenshots.contains(screenshot));
        Context context = childHolder.imageView.getContext();
        // The thumbnail file is looked up as displayName inside the directory that
        // FileSizeFormatter.getRecycleBinDirectory returns.
        Glide.with(context)
                .load(new File(FileSizeFormatter.getRecycleBinDirectory(context), screenshot.displayName))
                .into(childHolder.imageView);
    }

    /** Tapping a date row folds or unfolds it; its box selects or clears the whole group. */
    public final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final CheckBox checkBox;

        public GroupViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // Converts 12dp to pixels: at a density of 2.0 this is 24 px.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            titleText = new TextView(context);
            // Zero width with weight 1 lets the title take whatever space the box leaves.
            row.addView(titleText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            checkBox = new CheckBox(context);
            // The box starts out not clickable; it is made clickable again below with its own
            // handler.
            checkBox.setClickable(false);
            row.addView(checkBox);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int[] p = locate(getBindingAdapterPosition());
                    if (p[0] < 0) {
                        return;
                    }
                    // Flips the group's fold flag. A full refresh is needed because the row count
                    // changes.
                    expandableList.expanded[p[0]] = !expandableList.expanded[p[0]];
                    notifyDataSetChanged();
                }
            });
            checkBox.setOnClickListener(null);
            View boxArea = checkBox;
            // Making the box clickable again means a tap on it selects the group instead of
            // folding the row.
            boxArea.setClickable(true);
            boxArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int[] p = locate(getBindingAdapterPosition());
                    if (p[0] < 0) {
                        return;
                    }
                    ScreenshotGroup group = expandableList.groups.get(p[0]);
                    // The decision compares counts. A fully picked group is cleared, and any other
                    // group is fully picked: 2 of 3 picked becomes 3 of 3.
                    if (group.selectedScreenshots.size() >= group.screenshots.size()) {
                        group.selectedScreenshots.clear();
                    } else {
                        group.selectedScreenshots.addAll(group.screenshots);
                    }
                    // A full refresh redraws every child box of the group; after that, the
                    // callback receives the new set.
                    notifyDataSetChanged();
                    notifySelectionChanged();
                }
            });
        }
    }

    /** One recycled screenshot: tapping the picture opens the viewer, tapping the box selects it. */
    public final class ScreenshotViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final CheckBox checkBox;

        public ScreenshotViewHolder(Context context) {
            super(new FrameLayout(context));
            FrameLayout cell = (FrameLayout) itemView;
            // Cells are 110dp tall; their width comes from the grid column.
            int side = (int) (110 * context.getResources().getDisplayMetrics().density);
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(Color.LTGRAY);
            cell.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            checkBox = new CheckBox(context);
            cell.addView(checkBox, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getBindingAdapterPosition();
                    int[] p = locate(position);
                    // Header rows and positions that no longer exist are ignored.
                    if (p[0] < 0 || p[1] < 0) {
                        return;
                    }
                    ScreenshotGroup group = expandableList.groups.get(p[0]);
                    RecycleBinScreenshot screenshot = group.screenshots.get(p[1]);
                    // remove returns false when the screenshot was not picked, so one call toggles
                    // the pick either way.
                    if (!group.selectedScreenshots.remove(screenshot)) {
                        group.selectedScreenshots.add(screenshot);
                    }
                    // Redraws this cell and its date row, whose box may change. The header sits at
                    // position - child - 1, so child 2 at position 3 gives header 0.
                    notifyItemChanged(position, 1);
                    notifyItemChanged(position - p[1] - 1, 1);
                    notifySelectionChanged();
                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Context context = view.getContext();
                    int[] p = locate(getBindingAdapterPosition());
                    // The viewer needs a FragmentActivity context; header and stale positions open
                    // nothing.
                    if (!(context instanceof FragmentActivity) || p[0] < 0 || p[1] < 0) {
                        return;
                    }
                    // Turns the tap into the flat index the viewer is shown with; a screenshot
                    // missing from allScreenshots opens nothing.
                    int index = allScreenshots.indexOf(expandableList.groups.get(p[0]).screenshots.get(p[1]));
                    if (index < 0) {
                        return;
                    }
                    PhotoViewFragment.show((FragmentActivity) context, index, new PhotoViewHost() {
                        @Override
                        public void run() {
                            // When the viewer runs this host, all rows redraw and the selection is
                            // reported again.
                            notifyDataSetChanged();
                            notifySelectionChanged();
                        }
                    });
                }
            });
        }
    }
}
