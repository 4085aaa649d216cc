package nestedscroll;

import android.view.View;

import androidx.core.view.NestedScrollingChildHelper;

/** Passes a view's nested scrolling to its scrolling parent; keeps whether it is enabled readable. */
public final class NestedScrollHelper extends NestedScrollingChildHelper {
    public boolean nestedScrollingEnabled;

    public NestedScrollHelper(View view) {
        super(view);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        super.setNestedScrollingEnabled(enabled);
        nestedScrollingEnabled = enabled;
    }
}
