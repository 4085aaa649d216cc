package components;

import java.util.HashMap;

/**
 * The app's component container (in the manner of Firebase's): one instance of each component
 * class, made on first request with its no-argument constructor and kept for later requests.
 */
public final class RemoteLogSender {
    private static volatile RemoteLogSender instance;

    private final HashMap<Class<?>, Object> components = new HashMap<>();

    public static RemoteLogSender getInstance() {
        if (instance == null) {
            synchronized (RemoteLogSender.class) {
                if (instance == null) {
                    instance = new RemoteLogSender();
                }
            }
        }
        return instance;
    }

    /** The component of the class, made on first request. */
    public synchronized <T> T getComponent(Class<T> componentClass) {
        Object component = components.get(componentClass);
        if (component == null) {
            try {
                component = componentClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create component " + componentClass.getName(), e);
            }
            components.put(componentClass, component);
        }
        return componentClass.cast(component);
    }

    /** Sets the component of a class (an interface, say) unless one is set already. */
    public synchronized <T> void register(Class<T> componentClass, T component) {
        if (!components.containsKey(componentClass)) {
            components.put(componentClass, component);
        }
    }

    /** Same as {@link #getComponent(Class)}, untyped. */
    public Object get(Class<?> componentClass) {
        return getComponent(componentClass);
    }
}
