/*
 * A row holder whose click flips a group's checked flag through the adapter's
 * ExpandCollapseController. It then calls one of two empty hooks that subclasses may override.
 */
package app.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ExpandCollapseController;
import adapters.ExpandableAdapter;

import ui.expandable.ExpandableListHelper;
import ui.expandable.ExpandableListPosition;

public abstract class SelectableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ExpandableAdapter adapter;

    public SelectableViewHolder(View view) {
        super(view);
        view.setOnClickListener(this);
    }

    public void onChecked() {
    }

    public void onUnchecked() {
    }

    @Override
    public void onClick(View view) {
        ExpandableAdapter adapter = this.adapter;
        // A click before an adapter is attached does nothing.
        if (adapter == null) {
            return;
        }

        int adapterPos = getBindingAdapterPosition();
        ExpandCollapseController selector = adapter.selector;

        // Assumes the controller's list is an ExpandableListHelper. Only the groupPos of the
        // mapped position is used to read the flag.
        ExpandableListHelper helper = (ExpandableListHelper) selector.list;
        ExpandableListPosition listPosition = helper.getExpandableListPosition(adapterPos);

        // The flag is read before the flip, so status holds the old value. A group that was
        // checked gets uncheck() and then onChecked(). One that was unchecked gets check() and
        // then onUnchecked().
        boolean status = helper.groupChecked[listPosition.groupPos];
        if(status) {
            selector.uncheck(listPosition);
        } else {
            selector.check(listPosition);
        }
        if (status) {
            onChecked();
            return;
        }
        onUnchecked();
    }

}
