package androidx.recyclerview.widget;

/** Snaps the scrolled list so that the item nearest the middle settles in the middle. */
public final class z_2 extends LinearSnapHelper {
}
