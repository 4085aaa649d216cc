package activitystate;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Iterator;

import app.core.ThLogger;

/**
 * Dialogs (and other actions) of one screen that must wait until the screen is resumed: while the
 * host is not resumed, show() keeps the dialog as a pending entry, and the entries run in order on
 * the host's next ON_RESUME.
 */
public final class DialogQueue implements LifecycleEventObserver {
    public static final ThLogger LOG = new ThLogger("DialogQueue");

    /** An action waiting for the host's resume; extra is the dialog tag, or null for plain actions. */
    public static final class PendingDialog {
        public Runnable runnable;
        public Object extra;
    }

    public final FragmentManager fragmentManager;
    public final LifecycleOwner lifecycleOwner;
    public final Context context;
    public final ArrayList<PendingDialog> pendingDialogs = new ArrayList<>();

    public DialogQueue(FragmentManager fragmentManager, LifecycleOwner lifecycleOwner, Context context) {
        this.fragmentManager = fragmentManager;
        this.lifecycleOwner = lifecycleOwner;
        this.context = context;
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    private boolean isResumed() {
        return lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)
                && !fragmentManager.isStateSaved();
    }

    /** Shows the dialog now when the host is resumed, else when it is resumed next. */
    public void showDialog(DialogFragment dialogFragment, String tag) {
        show(dialogFragment, tag);
    }

    public void show(final DialogFragment dialogFragment, final String tag) {
        if (isResumed()) {
            dialogFragment.show(fragmentManager, tag);
            return;
        }
        LOG.debug("Host not resumed, show dialog when resumed, tag: " + tag);
        PendingDialog pendingDialog = new PendingDialog();
        pendingDialog.runnable = new Runnable() {
            @Override
            public void run() {
                dialogFragment.show(fragmentManager, tag);
            }
        };
        pendingDialog.extra = tag;
        pendingDialogs.add(pendingDialog);
    }

    /** True when a dialog with this tag is shown or waits for the next resume. */
    public boolean hasShownOrWillShowWhenOnResume(String tag) {
        if (tag == null) {
            return false;
        }
        for (PendingDialog pendingDialog : pendingDialogs) {
            if (tag.equals(pendingDialog.extra)) {
                return true;
            }
        }
        return fragmentManager.findFragmentByTag(tag) != null;
    }

    /** Drops a waiting dialog with this tag and dismisses a shown one. */
    public void dismiss(String tag) {
        Iterator<PendingDialog> iterator = pendingDialogs.iterator();
        while (iterator.hasNext()) {
            PendingDialog pendingDialog = iterator.next();
            if (tag != null && tag.equals(pendingDialog.extra)) {
                iterator.remove();
            }
        }
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    public void removeDialog(String tag) {
        dismiss(tag);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            if (pendingDialogs.isEmpty()) {
                return;
            }
            ArrayList<PendingDialog> toRun = new ArrayList<>(pendingDialogs);
            pendingDialogs.clear();
            for (PendingDialog pendingDialog : toRun) {
                if (pendingDialog.runnable != null) {
                    pendingDialog.runnable.run();
                }
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            pendingDialogs.clear();
        }
    }
}
