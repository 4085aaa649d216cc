package kotlin.jvm.internal;

/** A mutable holder of one object, shared between a function and the lambdas it makes (like Ref.ObjectRef). */
public final class f0_2 {
    public Object a;

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
