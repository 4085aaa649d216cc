package config;

/** A dependency named by a qualifier as well as by its type. */
public final class ConfigArray {
    public final Class<?> qualifier;
    public final Class<?> type;

    public ConfigArray(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }
}
