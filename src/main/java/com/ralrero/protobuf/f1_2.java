package com.ralrero.protobuf;

/** Text building helper: appends a float and a closing character. */
public final class f1_2 {
    private f1_2() {
    }

    /** Appends value and end to sb and returns the whole text. */
    public static String c(StringBuilder sb, float value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
