package functions;

/**
 * Maps one object to another (for example a value to a Boolean, as a predicate).
 */
public interface ObjectFunction {
    Object invoke(Object value);
}
