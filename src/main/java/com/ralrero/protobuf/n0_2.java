package com.ralrero.protobuf;

import java.io.IOException;

/** Field writing helpers used by generated message code. */
public final class n0_2 {
    private n0_2() {
    }

    public static void writeString(o_2 writer, int fieldNumber, String value) throws IOException {
        writer.writeString(fieldNumber, value);
    }
}
