package platform;

/** Builds one component from the components in the container. */
public interface ConfigLoader {
    Object loadConfig(DependencyContainer container);
}
