package config;

/** Builds a component from its container. */
public interface ConfigFactory {
    Object emit(ConfigObject container);
}
