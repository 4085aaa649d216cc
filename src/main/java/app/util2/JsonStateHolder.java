package app.util2;

/** Holds the JSON state that the view-hierarchy tasks compare and replace. */
public interface JsonStateHolder {
}
