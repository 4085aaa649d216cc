package app.bridge;

/**
 * Empty class without members.
 */
public final class NoOpHolder {
}
