package yz;

/** A function of one argument (Kotlin's Function1), as the app's lambdas implement it. */
public interface l<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
