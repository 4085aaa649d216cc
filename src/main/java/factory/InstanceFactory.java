package factory;

/** Makes a new instance on each create() call. */
public interface InstanceFactory {
    Object create();
}
