package yz;

/** A function of no arguments (Kotlin's Function0), as the app's lambdas implement it. */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
