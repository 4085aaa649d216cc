package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import listitem.ListItem;

/** A row view of a simple list, showing one ListItem (item); a click runs the item's listener. */
public class ListItemView extends LinearLayout {
    public ListItem item;

    /** Told about a click on a row: its position in the list and the row's id (a row listener). */
    public interface OnItemClickListener extends listitem.DeveloperItem.ResultListener {
        @Override
        void onItemClick(int position, int id);
    }

    public ListItemView(Context context) {
        super(context);
    }

    public ListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
