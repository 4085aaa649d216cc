package clipboard.controller;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import app.core.BackgroundExecutor;
import app.core.ThLogger;
import clipboard.ClipboardDao;
import imageloader.ImageLoader;
import s40.ClipContentChangedEvent;

/**
 * The clipboard controller: holds the system clipboard, records each new text that is copied into
 * the clipboard history (table clip_content) while monitoring is on, and reads the current clip
 * text.
 */
public final class AppUsageTracker {
    public static final ThLogger logger = new ThLogger("ClipboardController");
    private static volatile AppUsageTracker instance;

    public final Context context;
    public final ClipboardManager clipboardManager;
    public boolean monitoring;
    /** Records the clip when the primary clip changes. */
    public final ClipboardManager.OnPrimaryClipChangedListener clipChangedListener = this::recordClip;

    private AppUsageTracker(Context context) {
        this.context = context.getApplicationContext();
        this.clipboardManager = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static AppUsageTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (AppUsageTracker.class) {
                if (instance == null) {
                    instance = new AppUsageTracker(context);
                }
            }
        }
        return instance;
    }

    /** Starts recording copied text; does nothing when already on or when there is no clipboard. */
    public void startMonitoring() {
        if (monitoring || clipboardManager == null) {
            return;
        }
        clipboardManager.addPrimaryClipChangedListener(clipChangedListener);
        monitoring = true;
    }

    /** The text of the current primary clip, or null when there is none. */
    public String getClipText() {
        if (clipboardManager == null || !clipboardManager.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = clipboardManager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? null : text.toString();
    }

    private void recordClip() {
        String text = getClipText();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        long timestamp = System.currentTimeMillis();
        // Stored off the main thread, as not yet viewed; the history screens hear of it by event.
        BackgroundExecutor.execute(() -> {
            ContentValues values = new ContentValues();
            values.put("timestamp", timestamp);
            values.put("text", text);
            values.put("isviewed", 0);
            if (new ClipboardDao(context).database.getWritableDatabase().insert("clip_content", null, values) < 0L) {
                logger.error("Fail to insert clip content, " + text, null);
                return;
            }
            ImageLoader.getDefault().post(new ClipContentChangedEvent());
        });
    }
}
