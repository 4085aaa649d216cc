package provider;

/**
 * Provides a value when asked.
 */
public interface ResultProvider {
    Object provide();
}
