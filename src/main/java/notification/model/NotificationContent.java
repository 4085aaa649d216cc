package notification.model;

import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * What one reminder notification shows: title and text, the action button's text, the large and
 * small icons (drawable ids, or bitmaps that take the large icon's place), and the feature that a
 * tap opens ({@link #tag}, with optional {@link #params} for it).
 */
public final class NotificationContent {
    public final CharSequence title;
    public final CharSequence content;
    public String buttonText;
    public int icon;
    public int smallIcon;
    /** The feature the notification opens (e.g. "antivirus", "network_traffic"). */
    public String tag;
    public Bitmap iconBitmap;
    public Bitmap subIconBitmap;
    public Bundle params;

    public NotificationContent(String content, CharSequence title) {
        this.content = content;
        this.title = title;
    }
}
