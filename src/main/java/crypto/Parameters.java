package crypto;

/**
 * The settings of a kind of key (sizes, variant) without any key material. Each kind of key has
 * its own subclass; parsers and serializers cast to the kind they handle.
 */
public abstract class Parameters {
}
