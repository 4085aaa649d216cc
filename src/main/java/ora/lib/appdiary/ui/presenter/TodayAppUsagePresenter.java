package ora.lib.appdiary.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import app.core.BackgroundExecutor;
import app.oblebex.task.PresenterTask;
import app.usage.view.AppUsageView;
import diary.AntivirusScanner;
import mvp.PresenterBase;

/**
 * The app diary's today page: PresenterTask (type 2) collects the usage of the last day through the
 * app diary controller and posts it back on handler, to the view.
 */
public class TodayAppUsagePresenter extends PresenterBase<AppUsageView> {
    public AntivirusScanner scanner;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onTakeView(AppUsageView view) {
        scanner = AntivirusScanner.getInstance(view.getContext());
        BackgroundExecutor.executor.execute(new PresenterTask(this, 2));
    }
}
