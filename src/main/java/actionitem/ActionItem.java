package actionitem;

import android.view.View;

/** One entry of an action list: what a click on its view does. */
public class ActionItem {
    public View.OnClickListener clickListener;
}
