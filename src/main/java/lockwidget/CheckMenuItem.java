package lockwidget;

import android.content.Context;
import android.widget.CheckBox;

/** A popup menu row with a check mark (hidden pattern path, random keyboard). */
public class CheckMenuItem extends MenuItem {
    public final CheckBox checkBox;

    public CheckMenuItem(Context context) {
        super(context);
        checkBox = new CheckBox(context);
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        addView(checkBox);
    }

    public void setMenuChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public boolean isMenuChecked() {
        return checkBox.isChecked();
    }
}
