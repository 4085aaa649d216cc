package reactive;

/** Turns one value of a stream into another. */
public interface MapFunction {
    Object apply(Object value) throws Exception;
}
