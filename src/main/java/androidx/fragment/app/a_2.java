package androidx.fragment.app;

/**
 * A fragment transaction of a fragment manager under its shrunk name: i(fragment) removes a
 * fragment; the commit methods commit the manager's own transaction that holds the steps.
 */
public final class a_2 extends l0_2 {
    public final FragmentTransaction record;

    public a_2(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.record = this.transaction;
    }

    @Override
    public androidx.fragment.app.a_2 i(Fragment fragment) {
        super.i(fragment);
        return this;
    }

    @Override
    public int commit() {
        return record.commit();
    }

    @Override
    public int commitAllowingStateLoss() {
        return record.commitAllowingStateLoss();
    }

    @Override
    public void commitNow() {
        record.commitNow();
    }

    @Override
    public void commitNowAllowingStateLoss() {
        record.commitNowAllowingStateLoss();
    }
}
