package nestedscroll;

import androidx.core.view.NestedScrollingChild;

/** A view that scrolls inside a scrolling parent (see {@link NestedScrollingChild}). */
public interface NestedScrollChild extends NestedScrollingChild {
}
