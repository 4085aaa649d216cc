/*
 * Extends BaseProvider with one accessor that returns a ProviderConfig.
 */
package app.util2;

public interface TypedProvider extends BaseProvider {
    ProviderConfig getConfig();
}
