package emptyfolderlisteners;

import android.view.View;

import ora.lib.emptyfolder.ui.activity.EmptyFolderMainActivity;

/** "Check" link of the empty folder result: shows the list of the empty folders found. */
public final class CheckTextClickListener implements View.OnClickListener {
    public final EmptyFolderMainActivity activity;

    public CheckTextClickListener(EmptyFolderMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pathAdapter.notifyDataSetChanged();
        activity.pathsView.setVisibility(View.VISIBLE);
    }
}
