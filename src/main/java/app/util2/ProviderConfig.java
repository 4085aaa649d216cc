package app.util2;

/** The settings a {@link TypedProvider} was made with; a type with no methods of its own. */
public interface ProviderConfig {
}
