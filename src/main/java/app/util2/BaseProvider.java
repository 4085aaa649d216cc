package app.util2;

/** Common type of the providers; {@link TypedProvider} adds the config. */
public interface BaseProvider {
}
