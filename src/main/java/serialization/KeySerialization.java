package serialization;

/** A crypto key in its stored form, as the key parsers read it. */
public interface KeySerialization {
}
