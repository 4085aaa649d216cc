/*
 * Shows and dismisses one DialogFragment through whichever host can schedule it: a ThinkActivity's
 * dialog queue, a FragmentHost's queue, or otherwise showNow on the plain fragment manager. Any
 * earlier dialog with the same tag is dismissed first. When a queue is used, the tag is kept in
 * pendingTag, and dismissDialog passes it to the activity's removeDialog before dismissing the
 * fragment.
 */
package app.dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.activity.ThinkActivity;

import app.core.ThLogger;
import app.fragment.FragmentHost;
import activitystate.DialogQueue;

public final class DialogShowDismissDelegate {
    public static final ThLogger LOG = new ThLogger("DialogShowDismissDelegate");
    public final DialogFragment dialogFragment;
    /**
     * The tag of the last show that went through a queue. It is set back to null after a dismiss
     * through a ThinkActivity, and left untouched when the dialog was shown directly.
     */
    public String pendingTag;

    public DialogShowDismissDelegate(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    public final void dismissDialog(FragmentActivity activity) {
        // A null or finishing activity is ignored; the same rule applies in showDialog.
        if (activity != null && !activity.isFinishing()) {
            // pendingTag is only cleared for a ThinkActivity. The fragment is then dismissed with
            // state loss allowed, so the call does not throw after the activity has saved its
            // state.
            if (activity instanceof ThinkActivity) {
                if (pendingTag != null) {
                    ((ThinkActivity) activity).removeDialog(pendingTag);
                    pendingTag = null;
                }
            }
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * With a fragment host, the existing tag goes through dialogQueue.dismiss instead of
     * removeDialog. A plain fragment shows the dialog at once in its child fragment manager, and
     * pendingTag is left as it was.
     */
    public final void showDialogInFragment(Fragment fragment, @NonNull String tag) {
        if (fragment instanceof FragmentHost) {
            FragmentHost adsHost = (FragmentHost) fragment;
            if (adsHost.dialogQueue.hasShownOrWillShowWhenOnResume(tag)) {
                LOG.debug("hasShownOrWillShowWhenOnResume, dismiss first, tag:".concat(tag));
                adsHost.dialogQueue.dismiss(tag);
            }
            adsHost.dialogQueue.show(dialogFragment, tag);
            pendingTag = tag;
        } else {
            dialogFragment.showNow(fragment.getChildFragmentManager(), tag);
        }
    }

    public final void showDialog(FragmentActivity activity, @NonNull String tag) {
        if (activity != null && !activity.isFinishing()) {
            if (activity instanceof ThinkActivity) {
                ThinkActivity thinkActivity = (ThinkActivity)activity;
                DialogQueue queue = thinkActivity.dialogQueue;
                if (queue.hasShownOrWillShowWhenOnResume(tag)) {
                    LOG.debug("hasShownOrWillShowWhenOnResume, dismiss first, tag:".concat(tag));
                    thinkActivity.removeDialog(tag);
                }
                queue.show(dialogFragment, tag);
                pendingTag = tag;
            } else {
                // showNow commits synchronously, and it throws IllegalStateException if the
                // manager has already saved its state.
                dialogFragment.showNow(activity.getSupportFragmentManager(), tag);
            }
        }
    }
}
