package app.util2;

/**
 * Has a single abstract method, so a lambda can resolve one key to a result.
 */
@FunctionalInterface
public interface ResolverFunction {
    ResolvedResult resolve(String key);
}
