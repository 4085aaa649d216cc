package checks;

/** Checks of arguments that throw IllegalArgumentException when they fail. */
public final class Checks {
    private Checks() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
