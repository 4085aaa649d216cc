package app.util2;

/** Looks up a flag of the ad SDK's configuration by its key; answers the default when it has no value. */
public interface ParameterResolver {
    Object resolve(String key, Object defaultValue, Object valueType);
}
