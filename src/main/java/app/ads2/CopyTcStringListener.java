/*
 * Copies the dialog's TCString to the system clipboard under the label TCString and shows a short
 * Copied toast.
 */
package app.ads2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/** The "Copy" button of the ads debug screen's TCString dialog: puts the TCString on the clipboard. */
public final class CopyTcStringListener implements DialogInterface.OnClickListener {
    public final Fragment dialog;
    public final String tcString;

    public CopyTcStringListener(Fragment dialog, String tcString) {
        this.dialog = dialog;
        this.tcString = tcString;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // A fragment that is detached from its activity has no context, so the click then does
        // nothing instead of failing.
        Context context = dialog.getContext();
        if (context == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no clipboard service nothing is copied and no toast appears.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("TCString", tcString));
            Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
        }
    }
}
