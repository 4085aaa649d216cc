/*
 * Pushes one shred progress update to the presenter's view. When the start and end index are
 * equal, it first marks the presenter's state as Shredded. Nothing happens when no view is
 * attached.
 */
package app.files;

import java.util.ArrayList;

import ora.lib.quanonex.ui.presenter.ShredFilePresenter;

import quanonex.view.ShredProgressView;

public final class ShredFileTask implements Runnable
{
    public final ShredFilePresenter presenter;
    public final int startIndex;
    public final int endIndex;
    public final ArrayList files;
    public final boolean fromRecycleBin;
    
    public ShredFileTask(final ShredFilePresenter presenter, final int startIndex, final int endIndex, final ArrayList files, final boolean fromRecycleBin) {
        this.presenter = presenter;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.files = files;
        this.fromRecycleBin = fromRecycleBin;
    }
    
    @Override
    public final void run() {
        final ShredFilePresenter presenter = this.presenter;
        final ShredProgressView shredProgressView = presenter.view;
        // With no view, neither the presenter's state nor its file list is touched.
        if (shredProgressView != null) {
            if (this.startIndex == this.endIndex) {
                presenter.state = ShredFilePresenter.State.Shredded;
            }
            // The presenter's files field is replaced with this task's list before the view sees
            // it. The end index is passed before the start index.
            shredProgressView.updateProgress(this.endIndex, this.startIndex, presenter.files = this.files, this.fromRecycleBin);
        }
    }
}
