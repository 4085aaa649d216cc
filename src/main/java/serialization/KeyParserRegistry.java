package serialization;

import androidx.datastore.preferences.protobuf.o_2;

import java.security.GeneralSecurityException;

/** The parsers that turn stored keys back into key objects, one per key type. */
public final class KeyParserRegistry {
    private KeyParserRegistry() {
    }

    /** Reads one key type from its stored form. */
    public interface KeyParser {
        o_2 parseKey(KeySerialization keySerialization) throws GeneralSecurityException;
    }
}
