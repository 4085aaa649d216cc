package frc;

import app.core.AppConfig;

import java.util.HashMap;

/** Hands out one remote config instance per name ("firebase" for the default one). */
public class ConfigComponent {
    private final HashMap<String, ConfigInterop> instances = new HashMap<>();

    public synchronized ConfigInterop get(String name) {
        ConfigInterop instance = instances.get(name);
        if (instance == null) {
            instance = new ConfigInterop(AppConfig.context);
            instances.put(name, instance);
        }
        return instance;
    }
}
