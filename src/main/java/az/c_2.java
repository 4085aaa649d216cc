package az;

/** Builds the errors that stream helpers report for values that must not be null. */
public final class c_2 {
    private c_2() {
    }

    /** A NullPointerException with the message and a note that null values are not allowed. */
    public static NullPointerException a(String message) {
        return new NullPointerException(message + " Null values are generally not allowed in 2.x operators and sources.");
    }
}
