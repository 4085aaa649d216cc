package app.util2;

/**
 * The input type that {@link ResultFunction} accepts.
 */
public interface ResultInput {
}
