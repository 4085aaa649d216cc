package app.common;

/** Carries the object that a billing step reports back to (e.g. the licence debug screen). */
public final class ListenerHolder {
    public final Object holder;

    public ListenerHolder(Object holder) {
        this.holder = holder;
    }
}
