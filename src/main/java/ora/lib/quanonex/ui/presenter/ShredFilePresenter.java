package ora.lib.quanonex.ui.presenter;

import java.util.ArrayList;
import java.util.List;

import app.bridge.TaskDispatchRunnable;
import app.core.BackgroundExecutor;
import app.files.ShredFileTask;
import mvp.PresenterBase;
import quanonex.view.ShredFileStateView;
import quanonex.view.ShredProgressView;
import settings.ShredSettings;
import shredder.FileShredder;
import shredmodel.ShredFileInfo;

/**
 * Shreds the files handed to the shred screen on a background thread (TaskDispatchRunnable's shred
 * job), reporting progress to the screen, and keeps the stage reached so that a recreated screen
 * can show it again.
 */
public class ShredFilePresenter extends PresenterBase<ShredProgressView> implements ShredFileStateView {
    /** The stages of one shred run. */
    public enum State {
        Init, Shredding, Shredded, ShowResult
    }

    /** Job number of TaskDispatchRunnable that runs the shredder. */
    private static final int MODE_SHRED = 4;

    public FileShredder shredder;
    public State state = State.Init;
    /** The files that could not be shredded, as the last progress update reported them. */
    public ArrayList files;
    /** How many files the run was given. */
    public int total;

    @Override
    public void setFileList(List<ShredFileInfo> fileList) {
        ShredProgressView view = this.view;
        if (view == null || fileList == null || fileList.isEmpty()) {
            return;
        }
        this.total = fileList.size();
        this.files = new ArrayList();
        this.state = State.Shredding;
        this.shredder = new FileShredder(view.getContext(), new ShredSettings());
        BackgroundExecutor.executor.execute(new TaskDispatchRunnable(MODE_SHRED, this, new ArrayList<>(fileList)));
    }

    @Override
    public State getCurrentState() {
        return this.state;
    }

    /** Shows the finished run once more (for a recreated screen), with no delay. */
    @Override
    public void showDeleting() {
        new ShredFileTask(this, this.total, this.total, this.files == null ? new ArrayList() : this.files, true).run();
    }

    @Override
    public void showResult() {
        this.state = State.ShowResult;
    }

    @Override
    public void showInitialState() {
        this.state = State.Init;
    }

    /** Stops the run before the next file; the files not reached are reported as cancelled. */
    @Override
    public void cancelShred() {
        if (this.shredder != null) {
            this.shredder.cancelled = true;
        }
    }
}
