package ads;

/** A corner of an ad view, where a control such as the close button is placed. */
public enum Corner {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT
}
