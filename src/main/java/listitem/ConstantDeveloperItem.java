package listitem;

import android.content.Context;

/** A developer-screen row with a fixed value; the same as {@link InfoItem}. */
public class ConstantDeveloperItem extends InfoItem {
    public ConstantDeveloperItem(Context context, String title, String value) {
        super(context, title, value);
    }
}
