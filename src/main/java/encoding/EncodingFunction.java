package encoding;

/** Turns a value into its encoded form. */
public interface EncodingFunction {
    Object apply(Object value);
}
