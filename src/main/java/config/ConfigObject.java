package config;

/** The container that a component factory builds its component from (it hands out the component's dependencies). */
public interface ConfigObject {
}
