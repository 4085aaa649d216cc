package androidx.fragment.app;

import androidx.recyclerview.widget.RecyclerView;

import app.function.Consumer2;

/**
 * A callback on a list view, chosen by variant. Variant 1 is the fast scroller's "before the
 * track changes" callback: the list stops its own scrolling, so the dragged thumb alone moves it.
 */
public final class o_2 implements Consumer2<Object> {
    public final Object target;
    public final int variant;

    public o_2(Object target, int variant) {
        this.target = target;
        this.variant = variant;
    }

    @Override
    public void accept(Object value) {
        if (variant == 1) {
            ((RecyclerView) target).stopScroll();
        }
    }
}
