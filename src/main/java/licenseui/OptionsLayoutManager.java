package licenseui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The upgrade options list's layout: a plain linear list that never scrolls on its own (it sits in a scroll view). */
public final class OptionsLayoutManager extends LinearLayoutManager {
    public OptionsLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
