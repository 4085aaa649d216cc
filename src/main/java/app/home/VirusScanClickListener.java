/*
 * Opens PrepareScanVirusActivity, using the owning fragment's activity as context, when the view
 * it is attached to is tapped; ToolkitFragment attaches it to its header.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import ora.lib.antivirus.ui.activity.PrepareScanVirusActivity;

public final class VirusScanClickListener implements View.OnClickListener {
    public final ToolkitFragment toolsFragment;

    public VirusScanClickListener(ToolkitFragment fragment) {
        this.toolsFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.toolsFragment.startActivity(new Intent(this.toolsFragment.getActivity(), PrepareScanVirusActivity.class));
    }
}
