package jz;

/** The one "no value" object that the app's lambdas return, like Kotlin's Unit. */
public final class g0_2 {
    public static final g0_2 a = new g0_2();

    private g0_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
