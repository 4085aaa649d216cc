package listitem;

import home.ClickListener;

/** The data of one row of a simple list: what a click on the row does. */
public class ListItem {
    public ClickListener clickListener;

    public ListItem() {
    }

    public ListItem(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
