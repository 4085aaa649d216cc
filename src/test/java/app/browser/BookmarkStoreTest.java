/*
 * Checks the bookmark store against a real SQLite database under Robolectric. Rows are inserted
 * straight into the web_url table through the helper's writable database, read back by url with
 * findByUrl, and removed through removeHistoryEntry. Before each test, both process-wide
 * singletons are cleared so that getInstance builds a fresh store and helper on this test's
 * application. The log tag is registered once for the class, before any store is made.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.content.Context;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.browser.db.BrowserDbHelper;
import app.core.ThLogger;
import ora.lib.oblebex.model.BookmarkInfo;

/** Browser bookmarks: looked up by url, and removed at once or after the undo delay. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void registerLogTags() {
        // As ora.security.MainApplication does when the app starts.
        ThLogger.registerTag(DelayedUrlRemover.class, "");
    }

    /**
     * Nulling both static fields makes getInstance create new objects for this test's application
     * instead of reusing ones built for an earlier test's application.
     */
    @Before
    public void freshDatabase() {
        // Both are process-wide; each test runs on a fresh application.
        BrowserDbHelper.instance = null;
        DelayedUrlRemover.instance = null;
    }

    /**
     * Writes the row directly with SQLiteDatabase.insert and returns its row id, which is -1 if
     * the insert fails. The column names must match the web_url table's schema.
     */
    private long addBookmark(DelayedUrlRemover store, String url, String title, long created, long visited) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("title", title);
        values.put("create_time_utc", created);
        values.put("last_visit_time_utc", visited);
        return store.dbHelper.helper.getWritableDatabase().insert("web_url", null, values);
    }

    @Test
    public void bookmarkIsFoundByUrlWithItsOwnFields() {
        DelayedUrlRemover store = DelayedUrlRemover.getInstance(context);
        addBookmark(store, "https://example.org/a", "Example A", 1000L, 2000L);

        // The lookup matches the whole url: created 1000 and visited 2000 come back as createTime
        // and lastVisitTime, while an unknown url and a null url both give null instead of
        // throwing.
        BookmarkInfo found = store.dbHelper.findByUrl("https://example.org/a");
        assertNotNull(found);
        assertEquals("https://example.org/a", found.url);
        assertEquals("Example A", found.title);
        assertEquals(1000L, found.createTime);
        assertEquals(2000L, found.lastVisitTime);
        assertNull(store.dbHelper.findByUrl("https://example.org/none"));
        assertNull(store.dbHelper.findByUrl(null));
    }

    @Test
    public void removalIsDelayedForUndoOrImmediate() {
        DelayedUrlRemover store = DelayedUrlRemover.getInstance(context);
        long delayedId = addBookmark(store, "https://example.org/later", "Later", 1L, 1L);
        long nowId = addBookmark(store, "https://example.org/now", "Now", 1L, 1L);

        // With true, the row is still present right after the call. It disappears only once the
        // main looper is advanced, here by 4 seconds of its clock, so the undo delay is at most
        // that.
        store.removeHistoryEntry(delayedId, true);
        assertNotNull(store.dbHelper.findByUrl("https://example.org/later"));
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(store.dbHelper.findByUrl("https://example.org/later"));

        // With false, the row is gone as soon as the call returns, with no looper advance needed.
        store.removeHistoryEntry(nowId, false);
        assertNull(store.dbHelper.findByUrl("https://example.org/now"));
    }
}
