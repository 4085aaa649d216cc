package browsermodel;

import android.content.Context;
import android.text.TextUtils;

import antivirus.security.clean.master.battery.ora.R;

/**
 * One open tab of the secure browser, a row of the "tab" table. The id is the row id; the opener
 * is the tab that opened this one (0 when none), the tab to fall back to when this one closes.
 */
public final class TabInfo {
    public long id;
    public String title;
    public String url;
    public long openerTabId;

    /** The title, else the url, else "New tab" (a tab on the home page has neither). */
    public String getTitle(Context context) {
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        return context.getString(R.string.new_tab);
    }

    public String getDisplayTitle(Context context) {
        return getTitle(context);
    }

    @Override
    public String toString() {
        return "TabInfo{id=" + id + ", url=" + url + ", openerTabId=" + openerTabId + "}";
    }
}
