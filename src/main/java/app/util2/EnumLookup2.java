/*
 * Resolves a number to its w1_2 constant through the table returned by w1_2.a(), and throws when
 * no constant matches.
 */
package app.util2;

import ads_mobile_sdk.w1_2;

public final class EnumLookup2 {
    public static w1_2 fromNumber(int number) {
        try {
            w1_2 result = (w1_2) w1_2.a().get(number);
            if (result == null) {
                throw new Exception("Invalid value for enum " + EnumLookup2.class.getName() + ": " + number);
            }
            return result;
        } catch (Throwable t) {
            // The lookup's own Exception and any other failure are both rethrown unchanged and
            // unwrapped, even though fromNumber declares no checked exception.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
