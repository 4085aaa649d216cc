package callback;

/** Holds the screen (view) that a list adapter reports back to, e.g. the permission manager's apps tab. */
public final class MraidHolder {
    public final Object view;

    public MraidHolder(Object view) {
        this.view = view;
    }
}
