package contract;

import android.content.Context;

import java.util.List;

import app.applock.list.AppLockEntry;
import app.applock.model.AppIconModel;
import mvpview.BaseView;

/** The locked-app list screen as its presenter drives it. */
public interface AppLockAppListView extends BaseView {
    /** Whether app lock as a whole is switched on. */
    void showLockEnabled(boolean enabled);

    /** The locked apps with their icons, sorted. */
    void showLockableApps(List<AppIconModel> apps);

    /** The locked apps that are not in the recommended list. */
    void showApps(List<?> apps);

    /** The header asking to enable app lock or to set a password; null hides it. */
    void showHeader(AppLockEntry entry);

    /** The pending prompt entry; null clears it. */
    void showPromptEntry(AppLockEntry entry);

    Context getContext();
}
