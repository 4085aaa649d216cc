/*
 * Backs the photo-privacy screen by lazily obtaining one shared GarveVelManager when a view
 * attaches and by pushing the slow work onto BackgroundExecutor. loadPhotos and cleanPhotos each
 * show the view's progress dialog first, then submit a task that receives this presenter (and, for
 * cleaning, the view and the items). cleanPhotos also stamps the current time into the
 * "photo_privacy" preferences. The static groupByMonth helper sorts a list of PhotoItem in place
 * and splits it into month buckets. onDropView clears anything still queued on the main-thread
 * handler.
 */
package ora.lib.garvevel.ui.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.core.BackgroundExecutor;
import app.core.ThLogger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import mvp.PresenterBase;

import mvpview.BaseView;

import photoprivacybusiness.GarveVelManager;

import photoprivacycontract.GarveVelContract;
import photoprivacycontract.GarveVelView;

import photoprivacymodel.PhotoItem;
import photoprivacymodel.PhotoItemGroup;

import app.garvevel.task.PhotoCountTask;
import app.garvevel.task.PhotoItemDateComparator;
import app.garvevel.task.TaskRunner;

public class GarveVelMainPresenter extends PresenterBase implements GarveVelContract {

    public static final int defaultValue = 0;

    static {
        ThLogger.forClass(GarveVelMainPresenter.class);
    }

    /**
     * Bound to the main looper; onDropView removes every pending callback and message on it when
     * the view detaches.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set in onTakeView to the process-wide GarveVelManager.instance, so every presenter shares
     * one manager.
     */
    public GarveVelManager manager;

    /**
     * Sorts the items and groups them by the month ("yyyy/MM") of their timestamp.
     */
    public static ArrayList groupByMonth(ArrayList items) {
        // An empty list yields null rather than an empty list, so callers must handle null.
        if (items.isEmpty()) {
            return null;
        }
        // Sorts the caller's list in place. The loop only opens a new group when the month string
        // changes, so items of one month must be adjacent for each month to end up in a single
        // group.
        items.sort(new PhotoItemDateComparator());
        ArrayList<PhotoItemGroup> groups = new ArrayList<>();
        // Keys use the device's default locale and time zone. Two items from the same month give
        // the same "yyyy/MM" key and share a group, while an item from the next month opens a new
        // one.
        DateFormat format = new SimpleDateFormat("yyyy/MM", Locale.getDefault());
        String lastMonth = null;
        PhotoItemGroup group = null;
        for (Object object : items) {
            PhotoItem item = (PhotoItem) object;
            String month = format.format(new Date(item.timestamp));
            // lastMonth starts as null, so the first item always opens a group and group is never
            // null when an item is added.
            if (!month.equals(lastMonth)) {
                group = new PhotoItemGroup(month);
                groups.add(group);
                lastMonth = month;
            }
            group.items.add(item);
        }
        return groups;
    }

    @Override
    public void onTakeView(BaseView view) {
        Context context = ((GarveVelView) view).getContext();
        GarveVelManager garveVelManager;
        // Double-checked locking: only the first attaching view's context is used to build the
        // manager, and later views reuse that instance.
        if (GarveVelManager.instance == null) {
            synchronized (GarveVelManager.class) {
                if (GarveVelManager.instance == null) {
                    GarveVelManager.instance = new GarveVelManager(context);
                }
            }
        }
        garveVelManager = GarveVelManager.instance;

        this.manager = garveVelManager;
    }

    @Override
    public void cleanPhotos(ArrayList photoItems) {

        // An empty selection returns before any dialog is shown or any preference is written.
        if (photoItems.isEmpty()) {
            return;
        }

        GarveVelView view = (GarveVelView) attachedView;
        if(view == null) {
            return;
        }

        view.showProgressDialog();
        BackgroundExecutor.executor.execute(new PhotoCountTask(this, view, photoItems));

        // The timestamp is written right after the task is submitted, not when it finishes, so it
        // records when cleaning started.
        String hintKey = "current_last_clean_photo_privacy_time";
        Context context = view.getContext();
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences sharedPreferences = context.getSharedPreferences("photo_privacy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        if (sharedPreferences == null) {
            editor = null;
        } else {
            editor = sharedPreferences.edit();
        }
        if (editor != null) {
            editor.putLong(hintKey, currentTimeMillis);
            editor.apply();
        }

    }




    @Override
    public void onDropView() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns quietly when no view is attached, so no dialog is shown and no task is queued.
     */
    @Override
    public void loadPhotos() {
        GarveVelView view = (GarveVelView) attachedView;
        if(view == null) {
            return;
        }

        view.showProgressDialog();
        BackgroundExecutor.executor.execute(new TaskRunner(this, 0));
    }
}
