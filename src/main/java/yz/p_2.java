package yz;

/** A function of two arguments (Kotlin's Function2), as the app's lambdas implement it. */
public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
