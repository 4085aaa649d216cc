package transform;

/** Turns one value into another (for instance a row id into its view). */
public interface Transformer {
    Object apply(Object value);
}
