package functions;

/**
 * The handler that a wrapped background call is given for when the call fails.
 */
public interface Callback {
}
