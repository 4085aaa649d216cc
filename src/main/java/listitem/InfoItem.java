package listitem;

import android.content.Context;

/** A developer-screen row that only shows a fixed value beside its title (not clickable). */
public class InfoItem extends CleanDbItem {
    public InfoItem(Context context, String title, String value) {
        super(context, 0, title);
        setValue(value);
    }
}
