/*
 * Adapts one target object to four listener interfaces. History suggestions are shown on an
 * edit-url presenter's view, and a toggle with id 1 stores the real-time monitor flag for the
 * antivirus settings screen. The message bar action opens the downloads screen, and playback
 * events are only dereferenced. Each method casts target to its own type, so only the method that
 * matches the constructed target can be called.
 */
package app.oblebex.task;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.List;

import playback.PlaybackListener;
import analyticsutil.ListenerList;
import app.rx.functions.Consumer;
import browsercontract.HistoryView;
import ora.lib.antivirus.ui.activity.AntivirusSettingsActivity;
import ora.lib.oblebex.ui.activity.WebBrowserActivity;
import ora.lib.oblebex.ui.activity.WebBrowserDownloadsActivity;
import ora.lib.oblebex.ui.presenter.WebBrowserEditUrlPresenter;
import ora.lib.oblebex.ui.view.BrowserMessageBar;

public final class EditUrlListener implements Consumer, ListenerList.Event,
        com.welvelix.common.ui.thinklist.ThinkToggleItem.ToggleButtonClickListener, BrowserMessageBar.Callback {

    public final Object target;

    public EditUrlListener(PlaybackListener.EventInfo eventInfo, List list) {
        this.target = list;
    }

    public EditUrlListener(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        WebBrowserEditUrlPresenter presenter = (WebBrowserEditUrlPresenter) this.target;
        List list = (List) obj;
        HistoryView historyView = (HistoryView) presenter.view;
        // With no view attached, the suggestion list is dropped.
        if (historyView == null) {
            return;
        }
        historyView.showHistorySuggestions(list);
    }

    @Override
    public void b(int id, boolean isOn) {
        Context context = (AntivirusSettingsActivity) this.target;
        // Other toggle ids are ignored; the flag is written with apply, which saves it
        // asynchronously.
        if (id == 1) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("antivirus", Context.MODE_PRIVATE);
            android.content.SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
            if (edit != null) {
                edit.putBoolean("is_realtime_monitor_enabled", isOn);
                edit.apply();
            }
        }
    }

    @Override
    public void onActionClick() {
        Context context = (WebBrowserActivity) this.target;
        // Starts the downloads activity from the browser activity's own context.
        context.startActivity(new Intent(context, WebBrowserDownloadsActivity.class));
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }

}
