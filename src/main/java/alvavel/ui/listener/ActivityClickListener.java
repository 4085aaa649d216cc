/*
 * Routes a view click to one of three actions picked by the integer given at construction, casting
 * the stored target to the type that action needs. Types 0 and 1 finish the target activity, and
 * any other value treats the target as a PhotoViewFragment.
 */
package alvavel.ui.listener;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import ui.media.PhotoViewFragment;

import ora.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;
import ora.lib.alvavel.ui.activity.AlvaVelMainActivity;

public final class ActivityClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick. The target must match it, since a mismatched pair throws
     * ClassCastException only when the click arrives.
     */
    public final int type;
    public final Object target;

    public ActivityClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 -> {
                AlvaVelMainActivity activity = (AlvaVelMainActivity) this.target;
                activity.finish();
            }
            case 1 -> {
                NetworkTrafficMainActivity activity = (NetworkTrafficMainActivity) this.target;
                activity.finish();
            }
            default -> {
                // Every value other than 0 and 1 lands here, negatives included.
                PhotoViewFragment pvf = (PhotoViewFragment) this.target;
                final FragmentManager parentFragmentManager = pvf.getParentFragmentManager();
                final androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(parentFragmentManager);
                transaction.i(pvf);
                transaction.e(false);
            }
        }
    }
}
