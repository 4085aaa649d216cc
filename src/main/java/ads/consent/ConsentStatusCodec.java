/*
 * Holds the consent status naming used across the UMP code, plus two unrelated helpers: an event
 * hook and a string-field write.
 */
package ads.consent;

import com.ralrero.protobuf.n0_2;
import com.ralrero.protobuf.o_2;
import com.ralrero.protobuf.v0_2;

import dispatch.EventDispatcher;

import listener.EventListener;

import java.io.IOException;

public final class ConsentStatusCodec implements EventDispatcher.Event {

    /**
     * Used in reverse by UmpConsentStore.getLastConsentStatus: 1 is Unknown, 2 NotRequired, 3
     * Required and 4 Obtained. Any other code reaches throw null and so throws a
     * NullPointerException.
     */
    public static String consentStatusName(int consentStatus) {
        if (consentStatus != 1) {
            if (consentStatus != 2) {
                if (consentStatus != 3) {
                    if (consentStatus == 4) {
                        return "Obtained";
                    }
                    throw null;
                }
                return "Required";
            }
            return "NotRequired";
        }
        return "Unknown";
    }

    public void invoke(Object parcelable) {
        ((EventListener) parcelable).getClass();
    }

    /**
     * Reads the raw string at index from property, passes it with fieldNumber to n0_2.writeString,
     * and returns offset + _what.
     */
    public static int writeStringField(v0_2 property, int index, o_2 protoWriter, int fieldNumber, int offset, int _what) throws IOException {
        String value = property.getRaw(index);
        n0_2.writeString(protoWriter, fieldNumber, value);
        return offset + _what;
    }
}
