package m10;

import android.content.Context;

/** The sliding line under the selected tab, under the short name the permission manager uses. */
public class a_2 extends LineIndicator {
    public a_2(Context context) {
        super(context);
    }
}
