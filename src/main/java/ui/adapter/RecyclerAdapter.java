package ui.adapter;

import java.util.List;

import adapters.ExpandableAdapter;

/** The expandable group adapter under the name its list screens use; see {@link ExpandableAdapter}. */
public abstract class RecyclerAdapter extends ExpandableAdapter {

    public RecyclerAdapter(List groups) {
        super(groups);
    }
}
