package provider;

/**
 * Provides a value when asked. Implementations override one of the three names the callers use
 * for it (provide, zza or getValue); the others lead to it.
 */
public interface ResultProvider {
    default Object provide() {
        return zza();
    }

    default Object zza() {
        return getValue();
    }

    default Object getValue() {
        return null;
    }
}
