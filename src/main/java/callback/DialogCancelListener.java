package callback;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/** A dialog's cancel button, picked by kind. Kind 2: the SD card permission dialog closes its screen unanswered. */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public DialogCancelListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity activity = ((Fragment) owner).getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }
}
