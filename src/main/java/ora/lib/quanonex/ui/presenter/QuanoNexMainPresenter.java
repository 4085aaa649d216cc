/*
 * Presenter for the shred file list view. showFiles hands a non-empty list to a background task on
 * BackgroundExecutor, and onDropView clears every callback still queued on the main-thread handler
 * so that none of them runs against a detached view.
 */
package ora.lib.quanonex.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.ye_2;

import java.util.ArrayList;

import app.core.BackgroundExecutor;
import app.core.ThLogger;

import quanonex.view.ShredFileListView;
import quanonex.view.ShredFileView;

import mvp.PresenterBase;

public class QuanoNexMainPresenter extends PresenterBase<ShredFileView> implements ShredFileListView {

    private static final ThLogger logger = ThLogger.forClass(QuanoNexMainPresenter.class);

    public final Handler handler = new Handler(Looper.getMainLooper());
    public static final int DEFAULT_VALUE = 0;
    public static int FLAGS;

    @Override
    public final void showFiles(ArrayList files) {
        // An empty list starts no background work at all.
        if (files.isEmpty()) {
            return;
        }

        BackgroundExecutor.executor.execute(new ye_2(1, this, files));
    }

    @Override
    public final void onDropView() {
        handler.removeCallbacksAndMessages(null);
    }
}
