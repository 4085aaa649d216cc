package androidx.fragment.app;

/**
 * A fragment transaction as the app's pager code builds it: ops given by command number (1 add, 3
 * remove, 4 hide, 5 show, 6 detach, 7 attach), committed at once.
 */
public class l0_2 extends FragmentTransaction {
    public final FragmentTransaction transaction;

    /** Custom animations for the ops added after they are set: enter, exit, pop enter, pop exit. */
    public int b_4;
    public int c;
    public int d;
    public int e;

    @SuppressWarnings("deprecation")
    public l0_2(FragmentManager fragmentManager) {
        super();
        this.transaction = fragmentManager.beginTransaction();
    }

    private void applyAnimations() {
        if (b_4 != 0 || c != 0 || d != 0 || e != 0) {
            transaction.setCustomAnimations(b_4, c, d, e);
        }
    }

    /** Removes the fragment. */
    public l0_2 i(Fragment fragment) {
        applyAnimations();
        transaction.remove(fragment);
        return this;
    }

    /** Commits the transaction, allowing state loss when asked. */
    public int e(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }

    /** One op: the command and its fragment. */
    public static final class a_2 {
        public final Fragment fragment;
        public final int cmd;

        public a_2(Fragment fragment, int cmd) {
            this.fragment = fragment;
            this.cmd = cmd;
        }
    }

    /** Adds an op on an existing fragment. */
    public void b(a_2 op) {
        switch (op.cmd) {
            case 3:
                transaction.remove(op.fragment);
                break;
            case 4:
                transaction.hide(op.fragment);
                break;
            case 5:
                transaction.show(op.fragment);
                break;
            case 6:
                transaction.detach(op.fragment);
                break;
            case 7:
                transaction.attach(op.fragment);
                break;
            default:
                throw new IllegalArgumentException("Unknown op: " + op.cmd);
        }
    }

    /** Adds (cmd 1) or replaces (cmd 2) a fragment in the container. */
    public void c(int containerViewId, Fragment fragment, String tag, int cmd) {
        applyAnimations();
        if (cmd == 2) {
            transaction.replace(containerViewId, fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    @Override
    public int commit() {
        return transaction.commit();
    }

    @Override
    public int commitAllowingStateLoss() {
        return transaction.commitAllowingStateLoss();
    }

    @Override
    public void commitNow() {
        transaction.commitNow();
    }

    @Override
    public void commitNowAllowingStateLoss() {
        transaction.commitNowAllowingStateLoss();
    }
}
