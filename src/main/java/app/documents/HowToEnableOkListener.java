package app.documents;

import android.app.Activity;
import android.content.DialogInterface;

import ora.lib.emptyfolder.ui.activity.sd.HowToEnableDocumentUIActivity;

public final class HowToEnableOkListener implements DialogInterface.OnClickListener {
    public final HowToEnableDocumentUIActivity.EnableExplorerForMiuiDialogFragment owner;

    public HowToEnableOkListener(HowToEnableDocumentUIActivity.EnableExplorerForMiuiDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // After the fragment detaches, getActivity returns null and the click sets no result; the
        // activity stays open.
        Activity activity = this.owner.getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
        }
    }
}
