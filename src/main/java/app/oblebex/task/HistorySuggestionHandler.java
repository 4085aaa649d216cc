/*
 * Plays four roles on a single target object: converting a time in microseconds to a sample index,
 * searching browser history for urls that contain a keyword, handling clicks in the antivirus
 * settings list, and forwarding media event data to playback listeners. Each method casts target
 * to its own type, so an instance serves only the role whose target it was built with. The
 * two-argument constructor keeps just the event data, for use by invoke.
 */
package app.oblebex.task;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import browsermodel.HistorySuggestion;
import app.db.DatabaseHolder;
import app.lifecycle.Analytics;
import playback.PlaybackListener;
import platform.AdConstants;
import app.media.extractor.BinarySeeker;
import app.media.extractor.StreamMetadata;
import app.media.source.MediaEventData;
import analyticsutil.ListenerList;
import app.rx.functions.Function;
import app.text.Strings;
import widget.ListItemView;
import ora.lib.antivirus.ui.activity.AntivirusIgnoreListMainActivity;
import ora.lib.antivirus.ui.activity.AntivirusSettingsActivity;
import ora.lib.antivirus.ui.activity.VirusPatternUpdateActivity;
import ora.lib.oblebex.ui.presenter.WebBrowserEditUrlPresenter;

public final class HistorySuggestionHandler implements Function, ListenerList.Event,
        ListItemView.OnItemClickListener, BinarySeeker.TimestampConverter {

    public final Object target;

    public HistorySuggestionHandler(PlaybackListener.EventInfo eventInfo, MediaEventData eventData) {
        this.target = eventData;
    }

    public HistorySuggestionHandler(Object target) {
        this.target = target;
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        StreamMetadata metadata = (StreamMetadata) this.target;
        int sampleRate = metadata.sampleRate;
        long totalSamples = metadata.totalSamples;
        // Converts microseconds to samples, then bounds the result by 0 and totalSamples - 1. The
        // product is computed in long because timeUs is long. At 44100 Hz, 2,000,000 µs gives a
        // raw index of 88200; with 50000 samples the upper bound is 49999.
        return AdConstants.constrainValue((sampleRate * timeUs) / 1000000L, 0L, totalSamples - 1L);
    }

    @Override
    public Object apply(Object obj) {
        WebBrowserEditUrlPresenter presenter = (WebBrowserEditUrlPresenter) this.target;
        String keyword = (String) obj;
        DatabaseHolder historyStore = presenter.historyStore.historyStore;
        // A null keyword becomes empty, so the search pattern is just the two surrounding %
        // wildcards.
        String searchText = keyword == null ? "" : keyword;
        SQLiteDatabase readableDatabase = historyStore.helper.getReadableDatabase();
        ArrayList<HistorySuggestion> suggestions = new ArrayList<HistorySuggestion>();
        // Returns at most 2000 rows, most recently visited first. SQLite's LIKE ignores case for
        // ASCII letters by default.
        Cursor cursor = readableDatabase.query("browser_history", new String[]{"_id", "url", "title"}, "url LIKE ?", new String[]{Strings.concat("%", searchText, "%")}, null, null, "last_visit_time_utc DESC", String.valueOf(2000L));
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int idIndex = cursor.getColumnIndexOrThrow("_id");
                    int urlIndex = cursor.getColumnIndexOrThrow("url");
                    int titleIndex = cursor.getColumnIndexOrThrow("title");
                    do {
                        suggestions.add(new HistorySuggestion(cursor.getLong(idIndex), cursor.getString(urlIndex), cursor.getString(titleIndex)));
                    } while (cursor.moveToNext());
                }
            } catch (Throwable th) {
                // On any failure the cursor is closed, a failure of that close is attached as
                // suppressed, and the original throwable is rethrown.
                try {
                    cursor.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        // An empty result or a null cursor yields an empty list, never null.
        return suggestions;
    }

    @Override
    public void onItemClick(int position, int id) {
        Context context = (AntivirusSettingsActivity) this.target;

        // Ids other than 2, 3 and 4 do nothing.
        if (id == 2) {
            context.startActivity(new Intent(context, AntivirusIgnoreListMainActivity.class));

        } else if (id == 3) {
            context.startActivity(new Intent(context, VirusPatternUpdateActivity.class));

            Analytics.getInstance().sendEvent("click_check_update_pattern", null);

        } else if (id == 4) {

            // Both the stored pattern version and the last update check time in the virus_scan
            // preferences are reset to 0, each with its own asynchronous apply.
            SharedPreferences sharedPreferences = context.getSharedPreferences("virus_scan", Context.MODE_PRIVATE);

            android.content.SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();

            if (edit != null) {

                edit.putInt("pattern_version_code", 0);
                edit.apply();
            }

            SharedPreferences sharedPreferences_1 = context.getSharedPreferences("virus_scan", Context.MODE_PRIVATE);

            edit = sharedPreferences_1 == null ? null : sharedPreferences_1.edit();

            if (edit != null) {

                edit.putLong("last_check_virus_pattern_update_time", 0L);
                edit.apply();
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).onMediaEvent((MediaEventData) this.target);
    }

}
