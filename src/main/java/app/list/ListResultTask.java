package app.list;

import java.util.List;

import app.shredder.ui.ShredAnimationListener;
import ora.lib.quanonex.ui.activity.ShredFileActivity;

/** Some files could not be shredded: the result page that lists them by reason. */
public final class ListResultTask implements Runnable {
    public final ShredAnimationListener owner;
    public final List failedItems;

    public ListResultTask(ShredAnimationListener owner, List failedItems) {
        this.owner = owner;
        this.failedItems = failedItems;
    }

    @Override
    public void run() {
        ShredFileActivity.showResult(owner.activity, failedItems);
    }
}
