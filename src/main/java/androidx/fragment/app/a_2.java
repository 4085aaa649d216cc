package androidx.fragment.app;

/**
 * A fragment transaction of a fragment manager under its shrunk name: i(fragment) removes a
 * fragment; the commit methods commit the manager's own transaction that holds the steps.
 */
public final class a_2 extends FragmentTransaction {
    public final FragmentTransaction record;

    @SuppressWarnings("deprecation")
    public a_2(FragmentManager fragmentManager) {
        super();
        this.record = fragmentManager.beginTransaction();
    }

    public a_2 i(Fragment fragment) {
        record.remove(fragment);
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
