package codec;

/** A media codec as the player drives it. */
public interface CodecAdapter {

    /** Makes codec adapters; kept as a type that the player's factories are handed under. */
    interface Factory {
    }
}
