package t;

/**
 * A one-argument function (R8-merged name): apply maps its argument to a result.
 */
public interface a_2 {
    Object apply(Object value);
}
