package ads_mobile_sdk;

import app.util2.ValidationException;

/** UTF-8 length counting from a given index of a string (the part past the first non-two-byte character). */
public final class pi3 {
    private pi3() {
    }

    /**
     * Extra bytes (beyond one per char) that the chars from index start take in UTF-8.
     * Throws ValidationException on an unpaired surrogate.
     */
    public static int a(String str, int start) throws ValidationException {
        int length = str.length();
        int extra = 0;
        for (int i = start; i < length; i++) {
            char c = str.charAt(i);
            if (c < 0x800) {
                extra += (0x7f - c) >>> 31;
            } else {
                extra += 2;
                if (Character.isSurrogate(c)) {
                    if (Character.codePointAt(str, i) == c) {
                        throw new ValidationException("Unpaired surrogate at index " + i + " of " + length);
                    }
                    i++;
                }
            }
        }
        return extra;
    }
}
