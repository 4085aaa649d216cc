/*
 * A list row holder that turns a click on its item view into a check-state change in an expandable
 * list. The click toggles the row's Checkable if it is a CheckedTextView and reads the new state.
 * It then maps the row's position to a group and child, stores that state on the child through the
 * adapter's check controller, and refreshes the group's child rows. Finally it reports the change
 * to the adapter's viewability listener.
 */
package app.viewholder;

import android.view.View;
import android.widget.Checkable;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.CheckStateController;
import adapters.CheckableAdapter;

import ui.expandable.ExpandableGroupWithState;
import ui.expandable.ExpandableGroup;
import ui.expandable.ExpandableListHelper;
import ui.expandable.ExpandableListPosition;

import app.viewability.ViewabilityListener;

public abstract class CheckableViewHolder extends BaseViewHolder implements View.OnClickListener {

    public CheckableAdapter adapter;

    /**
     * Must be set before the first click that has a non-null adapter, because onClick reads
     * isChecked() from it without a null check.
     */
    public Checkable checkable;

    public CheckableViewHolder(View view) {
        super(view);
        view.setOnClickListener(this);
    }

    public abstract Checkable getCheckable();

    @Override
    public void onClick(View view) {
        Checkable checkable = this.checkable;
        // Only a CheckedTextView is toggled here. Other Checkable types are not toggled, so their
        // current state is read as is.
        if (checkable instanceof CheckedTextView) {
            checkable.toggle();
        }

        CheckableAdapter adapter = this.adapter;
        if (adapter != null) {
            boolean status = this.checkable.isChecked();
            int position = getBindingAdapterPosition();
            ExpandableListPosition listPosition = adapter.expandableList.getExpandableListPosition(position);
            CheckStateController controller = adapter.checkController;
            ExpandableListHelper helper = controller.expandableList;

            ExpandableGroupWithState group = (ExpandableGroupWithState) helper.groups.get(listPosition.groupPos);

            // A negative childPos skips storing the state and the refresh. The listener below is
            // still called with that childPos.
            if (listPosition.childPos >= 0) {
                group.setItemExpanded(listPosition.childPos, status);

                RecyclerView.Adapter notifier = controller.notifier;
                if (notifier != null) {
                    // Refreshes the group's children. The range starts one past the group's flat
                    // position and spans its item count: a group at flat position 4 with 3 items
                    // refreshes rows 5 to 7.
                    notifier.notifyItemRangeChanged(helper.getFlatPositionForGroup(listPosition.groupPos) + 1,
                            ((ExpandableGroup) helper.groups.get(listPosition.groupPos)).items.size());
                }
            }

            ViewabilityListener listener = adapter.viewabilityListener;
            if (listener != null) {
                listener.onStateChanged(
                        status,
                        (ExpandableGroupWithState) adapter.expandableList.groups.get(listPosition.groupPos),
                        listPosition.childPos
                );
            }
        }

    }

}
