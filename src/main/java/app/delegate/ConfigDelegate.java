package app.delegate;

/**
 * The application delegate's hold on remote config. Custom conditions are held back until one
 * is set (CustomConditions.configDelegate) and remote config is ready.
 */
public final class ConfigDelegate {
}
