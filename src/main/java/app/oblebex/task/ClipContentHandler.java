/*
 * Serves two unrelated callbacks on one target object. As a Consumer it stores a ClipContent in
 * the clip_content table and announces the change. As a Function it turns each search keyword of
 * an edit-url presenter into either an empty source or a delayed timer. Each method casts target
 * to its own type, so the instance must be built with the object that the called method expects.
 */
package app.oblebex.task;

import android.content.ContentValues;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import clipboard.controller.AppUsageTracker;
import clipboard.ClipboardDao;
import s40.ClipContentChangedEvent;
import imageloader.ImageLoader;
import app.rx.Scheduler;
import app.rx.functions.Consumer;
import app.rx.functions.Function;
import app.rx.observable.EmptySource;
import app.rx.observable.TimerSource;
import app.rx.schedulers.RxSchedulers;
import ora.lib.clipboardmanager.model.ClipContent;
import ora.lib.oblebex.ui.presenter.WebBrowserEditUrlPresenter;

public final class ClipContentHandler implements Function, Consumer {

    public final Object target;

    public ClipContentHandler(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        AppUsageTracker tracker = (AppUsageTracker) this.target;
        ClipContent clipContent = (ClipContent) obj;
        ClipboardDao clipboardDao = new ClipboardDao(tracker.context);
        ContentValues contentValues = new ContentValues();
        contentValues.put("timestamp", Long.valueOf(clipContent.timestamp));
        contentValues.put("text", clipContent.text);
        contentValues.put("isviewed", Integer.valueOf(0));
        // insert returns -1 when the row can't be written; in that case the error is logged and no
        // change event is posted.
        if (clipboardDao.database.getWritableDatabase().insert("clip_content", null, contentValues) < 0L) {
            AppUsageTracker.logger.error("Fail to insert clip content, " + clipContent, null);
            return;
        }
        ImageLoader.getDefault().post(new ClipContentChangedEvent());
    }

    @Override
    public Object apply(Object obj) {
        WebBrowserEditUrlPresenter presenter = (WebBrowserEditUrlPresenter) this.target;
        String keyword = (String) obj;
        // The first emission is skipped without delay
        if (presenter.active) {
            presenter.active = false;
            return EmptySource.INSTANCE;
        }
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = RxSchedulers.computationScheduler;
        Objects.requireNonNull(timeUnit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Math.max(300L, 0L) is 300, so every keyword after the first yields a TimerSource of 300
        // running on the computation scheduler.
        return new TimerSource(Math.max(300L, 0L), scheduler);
    }

}
