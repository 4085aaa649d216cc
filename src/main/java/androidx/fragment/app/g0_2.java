package androidx.fragment.app;

/** A fragment-attached listener under its shrunk name: a(fragment) is told of each attached fragment. */
public interface g0_2 extends FragmentOnAttachListener {
    void a(Fragment fragment);

    @Override
    default void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        a(fragment);
    }
}
