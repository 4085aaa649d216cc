package com.ralrero.protobuf;

/** String building helpers for toString() forms. */
public final class f0_2 {
    private f0_2() {
    }

    /** Appends the value and the closing character, then returns the whole text. */
    public static String b(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
