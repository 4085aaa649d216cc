package keys;

/**
 * What an ad click reports to the mediation callback (the click's key); callers that know none
 * pass null.
 */
public final class ConfigKey {
    public final String key;

    public ConfigKey(String key) {
        this.key = key;
    }
}
