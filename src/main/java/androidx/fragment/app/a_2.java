package androidx.fragment.app;

/** A new fragment transaction of the fragment manager. */
public class a_2 extends l0_2 {
    public a_2(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
