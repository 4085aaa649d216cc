package platform;

/** Holds the components that a {@link ConfigLoader} builds its own component from. */
public interface DependencyContainer {
    Object get(ServiceKey key);
}
