package k10;

import android.content.Context;

import tabnavigator.TabNavigator;

/**
 * The tab strip of a MagicIndicator under the short names the permission manager's screen uses:
 * e is the adapter, f.g the pager's scroll state, b(position, offset) a scroll and c(position) a
 * selection. All behaviour is {@link TabNavigator}'s.
 */
public class a_2 extends TabNavigator {
    /** The pager's scroll state as last reported (g: 0 idle, 1 dragging, 2 settling). */
    public static final class State {
        public int g;
    }

    public l10.a_2 e;
    public final State f = new State();

    public a_2(Context context) {
        super(context);
    }

    public void setAdapter(l10.a_2 adapter) {
        this.e = adapter;
        super.setAdapter(adapter);
    }

    public void b(int position, float positionOffset) {
        onPageScrolled(position, positionOffset);
    }

    public void c(int position) {
        onPageSelected(position);
    }
}
