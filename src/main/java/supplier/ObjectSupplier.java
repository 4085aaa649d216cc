package supplier;

/**
 * Gives an object when asked, such as a newly made instance.
 */
public interface ObjectSupplier {
    Object get();
}
