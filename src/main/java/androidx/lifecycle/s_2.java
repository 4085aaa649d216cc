package androidx.lifecycle;

/** Something with a lifecycle, as handed to the foreground/background callbacks of e_2. */
public interface s_2 extends LifecycleOwner {
    /** The owner itself when it is an s_2, otherwise a view of it as one. */
    static s_2 of(LifecycleOwner owner) {
        if (owner instanceof s_2) {
            return (s_2) owner;
        }
        return owner::getLifecycle;
    }
}
