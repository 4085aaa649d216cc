/*
 * Reads one protocol buffer field and records it in an unknown-field set under its tag, recursing
 * for groups. parseField returns true after storing a field. It returns false only for an
 * end-group tag inside a group, which is how the group loop knows to stop.
 */
package app.util2;

import ads_mobile_sdk.dg1;
import ads_mobile_sdk.oq_2;
import ads_mobile_sdk.tu_2;
import ads_mobile_sdk.ug3;

import java.io.IOException;

public abstract class FieldParser {
    public abstract ug3 getUnknownFields(Object fields);

    public static boolean parseField(int nestingLevel, tu_2 reader, Object fields)
            throws IOException {
        int tag = reader.b;
        // The low three bits of the tag hold the wire type and the rest hold the field number: tag
        // 26 gives field 3 with wire type 2.
        int fieldNumber = tag >>> 3;
        switch (tag & 7) {
            case 0: // VARINT = 0
                reader.b(0);
                long longVal = reader.a.k();
                ((ug3) fields).a(fieldNumber << 3, Long.valueOf(longVal));
                return true;
            case 1: // FIXED64 = 1
                reader.b(1);
                long fixedLong = reader.a.h();
                ((ug3) fields).a(fieldNumber << 3 | 1, Long.valueOf(fixedLong));
                return true;
            case 2: // LENGTH_DELIMITED = 2
                reader.b(2);
                oq_2 value = reader.a.d();
                ((ug3) fields).a(fieldNumber << 3 | 2, value);
                return true;
            case 3: // START_GROUP = 3
                ug3 f = ug3.b();
                int startTag = fieldNumber << 3 | 4; // END_GROUP = 4
                
                int newDepth = nestingLevel + 1;
                // A call at nesting level 99 that meets a group throws here, while a call at level
                // 98 still parses it.
                if (newDepth >= 100) {
                    throw new dg1("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                }
                // Fields go into the nested set until the reader returns Integer.MAX_VALUE or a
                // nested call reports the group's end tag.
                while (reader.a() != Integer.MAX_VALUE &&
                       parseField(newDepth, reader, f)) {}
                
                // The last tag read must be the field number shifted left by 3 with wire type 4,
                // so a group for field 2 must close with tag 20.
                if (startTag != reader.tag()) {
                    throw new dg1("Protocol message end-group tag did not match expected tag.");
                }
                if (f.e) {
                    f.e = false;
                }
                ((ug3) fields).a(fieldNumber << 3 | 3, f);
                return true;
            case 4: // END_GROUP = 4
                // An end-group tag at level 0 has no open group to close, so it is treated as an
                // error rather than a stop signal.
                if (nestingLevel != 0) {
                    return false;
                }
                throw new dg1("Protocol message end-group tag did not match expected tag.");
            case 5: // FIXED32 = 5
                reader.b(5);
                int fixedInt = reader.a.g();
                ((ug3) fields).a(fieldNumber << 3 | 5, Integer.valueOf(fixedInt));
                return true;
            default:
                int ignored = dg1.b;
                // Wire types 6 and 7 are the only values that reach this branch, and both throw.
                throw new UnsupportedWireTypeException();
        }
    }
}
