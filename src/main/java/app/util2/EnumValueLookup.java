/*
 * Maps an int to a z1_2 value through the map returned by z1_2.a(), rethrowing any failure
 * unchecked.
 */
package app.util2;

import ads_mobile_sdk.z1_2;

public final class EnumValueLookup {
    public static z1_2 forNumber(int number) {
        try {
            z1_2 value = (z1_2) z1_2.a().get(number);
            // A number with no entry gives null and becomes an exception that names this class and
            // the number, such as ": 99".
            if (value == null) {
                throw new Exception("Invalid for value enum " + EnumValueLookup.class.getName() + ": " + number);
            }
            return value;
        } catch (Throwable thrown) {
            // The checked exception leaves unchanged even though forNumber declares no throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
