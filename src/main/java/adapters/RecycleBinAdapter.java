package adapters;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ora.lib.calvovia.model.RecycleBinScreenshot;
import ui.expandable.ExpandableListHelper;

/**
 * The screenshot recycle bin's list: groups of screenshots (groups.RecycleBinGroup) laid out flat,
 * a header row per group followed by its screenshots. The row holders reach the adapter through
 * {@code outer}; the shared click listeners (app.rate.dialog) use it to select a whole group or to
 * open a screenshot in the viewer.
 */
public abstract class RecycleBinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Maps flat row positions to (group, child) positions. */
    public ExpandableListHelper<RecycleBinScreenshot> expandableAdapter;
    /** Every screenshot of the list in display order; the viewer pages through it. */
    public final ArrayList<RecycleBinScreenshot> screenshots = new ArrayList<>();
    public Listener listener;

    /** The screen the list is on, where the viewer opens. */
    public static class Listener {
        public final FragmentActivity host;

        public Listener(FragmentActivity host) {
            this.host = host;
        }
    }

    /** Tells the screen that the selection changed. */
    public abstract void refreshSelection();

    /** A group's header row. */
    public class GroupHolder extends RecyclerView.ViewHolder {
        public final RecycleBinAdapter outer = RecycleBinAdapter.this;

        public GroupHolder(View itemView) {
            super(itemView);
        }
    }

    /** A screenshot's row. */
    public class ChildHolder extends RecyclerView.ViewHolder {
        public final RecycleBinAdapter outer = RecycleBinAdapter.this;

        public ChildHolder(View itemView) {
            super(itemView);
        }
    }
}
