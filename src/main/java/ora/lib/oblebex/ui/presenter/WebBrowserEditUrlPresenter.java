/*
 * Presenter for the URL editing screen. Typed text is pushed into a PublishSubject and runs
 * through a reactive chain that bindView builds. Each updateQuery value is observed on the single
 * scheduler, mapped by ClipContentHandler and filtered by HistorySuggestionHandler. The result is
 * then delivered on the Android main thread to EditUrlListener. A PublishSubject passes values
 * only to subscribers already attached, so queries sent before bindView are lost; onDropView
 * disposes the subscription. Clipboard paste and clear work directly on the bound HistoryView,
 * while URL submission and history deletion are queued on BackgroundExecutor.
 */
package ora.lib.oblebex.ui.presenter;

import browsercontract.EditUrlPresenter;
import browsercontract.HistoryView;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.browser.BrowsingHistoryController;
import app.browser.TabController;
import app.core.BackgroundExecutor;
import app.core.ThLogger;
import app.oblebex.task.ClipContentHandler;
import app.oblebex.task.DeleteHistoryTask;
import app.oblebex.task.EditUrlListener;
import app.oblebex.task.HistorySuggestionHandler;

import com.facebook.appevents.x_2;
import com.ironsource.pj_2;

import app.web.UrlUtils;

import reactive.subjects.PublishSubject;

import mvp.PresenterBase;

import mvpview.BaseView;

import reactive.android.AndroidSchedulers;

import reactive.core.Observable;

import ora.lib.oblebex.ui.activity.WebBrowserEditUrlActivity;

import utils.PackageUtils;

import schedulers.Schedulers;

import app.disposal.DisposableHelper;

import reactive.functions.Functions;

import reactive.observers.LambdaObserver;

import reactive.operators.FilterObservable;
import reactive.operators.MapObservable;
import reactive.operators.SourceObservable;

public class WebBrowserEditUrlPresenter extends PresenterBase implements EditUrlPresenter {
    public static final ThLogger logger = ThLogger.forClass(WebBrowserEditUrlPresenter.class);
    public final PublishSubject<String> urlSubject;
    public BrowsingHistoryController historyStore;
    public final Handler mainHandler;
    public boolean active;
    public TabController activityDelegate;
    public LambdaObserver subscription;

    public WebBrowserEditUrlPresenter() {
        urlSubject = new PublishSubject<>();
        mainHandler = new Handler(Looper.getMainLooper());
        // Set to true here; nothing else in this class changes it.
        active = true;
    }

    @Override
    public void bindView(BaseView baseView) {
        HistoryView view = (HistoryView) baseView;
        Context context = view.getContext();
        this.historyStore = BrowsingHistoryController.getInstance(context);
        this.activityDelegate = TabController.getInstance((WebBrowserEditUrlActivity) view);

        // The map and filter steps run off the main thread. Only values that pass the filter are
        // moved back to the main thread for the listener.
        SourceObservable source = urlSubject.observeOn(Schedulers.singleScheduler);
        ClipContentHandler clipHandler = new ClipContentHandler(this);
        MapObservable mapObservable = new MapObservable(source, clipHandler);
        HistorySuggestionHandler filterHandler = new HistorySuggestionHandler(this);
        FilterObservable filterObservable = new FilterObservable(mapObservable, filterHandler);
        Observable observable = filterObservable.observeOn(AndroidSchedulers.mainThread());

        EditUrlListener listener = new EditUrlListener(this);
        LambdaObserver newSubscription = new LambdaObserver<>(listener, new x_2(), Functions.errorConsumer);
        observable.subscribe(newSubscription);
        // The subscription is stored so onDropView can dispose it.
        this.subscription = newSubscription;
    }

    @Override
    public void updateQuery(String query) {
        urlSubject.onNext(query);
    }

    @Override
    public void submitUrl(String url) {
        BackgroundExecutor.executor.execute(new pj_2(1, this, url));
    }

    @Override
    public void deleteHistory(long id, String url) {
        BackgroundExecutor.executor.execute(new DeleteHistoryTask(this, id, url));
    }

    @Override
    public void pasteUrl() {
        HistoryView view = (HistoryView) this.view;
        if (view == null) {
            return;
        }

        Context context = view.getContext();
        // Only the first clip item's text is used, and only if UrlUtils.isValidUrl accepts it. A
        // missing clipboard service, an empty clip, a non-text item or an invalid URL returns
        // without changing the view.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData.Item item = null;
        if (clipboardManager != null) {
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            if (primaryClip != null && primaryClip.getItemCount() > 0) {
                item = primaryClip.getItemAt(0);
            }
        }
        if (item == null) {
            return;
        }
        CharSequence text = item.getText();
        if (text == null) {
            return;
        }
        String pastedUrl = text.toString();
        if (!UrlUtils.isValidUrl(pastedUrl)) {
            return;
        }
        view.setUrlText(pastedUrl);
    }

    @Override
    public void clearClipboard() {
        HistoryView view = (HistoryView) this.view;
        if (view == null) {
            return;
        }

        Context context = view.getContext();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // On API 28 and later the clip is cleared directly. Older versions lack clearPrimaryClip,
        // so an empty plain-text clip replaces the content instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                clipboardManager.clearPrimaryClip();
            } catch (NullPointerException e) {
                // A NullPointerException from the clear call is logged and swallowed, so the URL
                // field below is still reset.
                PackageUtils.logger.error(null, e);
            }
        } else {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
        }
        view.setUrlText(null);
    }

    @Override
    public void onDropView() {
        LambdaObserver conn = this.subscription;
        // Nothing is done if bindView never subscribed or the subscription is already disposed.
        if (conn == null || conn.isDisposed()) {
            return;
        }

        conn = this.subscription;
        DisposableHelper.dispose(conn);
    }
}
