package app.util2;

/** Base placeholder object with no state of its own. */
public class PlaceholderBase {
}
