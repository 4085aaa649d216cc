package platform;

/** Names one component that a {@link DependencyContainer} may hold. */
public final class ServiceKey {
    public final Class<?> type;

    public ServiceKey(Class<?> type) {
        this.type = type;
    }
}
