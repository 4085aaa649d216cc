package com.google.gson;

/** A JSON parse failure with its message (gson's JsonParseException under its shrunk name). */
public class h_2 extends JsonParseException {
    public h_2(String message) {
        super(message);
    }
}
