/*
 * Checks that clipboard text is recorded and shown by the clipboard manager screen. setUp makes
 * the AppUsageTracker and ClipboardMonitor singletons belong to the current Application and starts
 * the monitor's watcher. Each test then copies text through the system ClipboardManager and waits
 * a few idle rounds before opening the screen. The first test shows the latest copy in its own
 * field and the older one in the list, then deletes that row through its popup menu. The second
 * confirms "clear all" and checks that the recreated activity's restored dialog still shows its OK
 * button.
 */
package ora.lib.clipboardmanager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.clickableWithText;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;
import static testsupport.Screens.shownText;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import antivirus.security.clean.master.battery.ora.R;
import clipboard.ClipboardMonitor;
import clipboard.controller.AppUsageTracker;
import ora.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;

/** Text copied to the clipboard shows in the clipboard manager's history; deleting an entry removes it. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardManagerScreenTest {

    /**
     * Nulls the static field named instance on the given class, so the next getInstance call
     * cannot return an object created for an earlier test.
     */
    private static void reset(Class<?> type) throws Exception {
        Field field = type.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    @Before
    public void setUp() throws Exception {
        // The singletons may hold the Application of an earlier test; start the watcher as app start does.
        Context app = RuntimeEnvironment.getApplication();
        // Both singletons are reset together whenever the tracker holds a different context. If it
        // already holds this Application, nothing is reset.
        if (AppUsageTracker.getInstance(app).context != app) {
            reset(AppUsageTracker.class);
            reset(ClipboardMonitor.class);
        }
        // The watcher is started before any test copies text, so the copies below are the ones it
        // sees.
        ClipboardMonitor.getInstance(app).watcher.start();
    }

    /**
     * Depth-first search that returns the first visible TextView, in child order, whose text
     * equals the given text. A view that is not VISIBLE is skipped together with all its children.
     */
    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters only, so styled or Spanned text still matches a plain
        // String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Sets a plain-text clip labelled "note", then runs five idle(200) rounds so the watcher can
     * record it before the next step.
     */
    private static void copy(ClipboardManager clipboard, String text) throws InterruptedException {
        clipboard.setPrimaryClip(ClipData.newPlainText("note", text));
        for (int i = 0; i < 5; i++) {
            idle(200);
        }
    }

    @Test
    public void copiedTextShowsInHistoryAndDeleteRemovesIt() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The older note is copied first, so the latest note is the current clip when the screen
        // opens.
        copy(clipboard, "Older copied note");
        copy(clipboard, "Latest copied note");

        ClipboardManagerActivity screen = Robolectric.buildActivity(ClipboardManagerActivity.class).setup().get();
        View list = screen.findViewById(R.id.rv_main);
        for (int i = 0; i < 50 && findText(list, "Older copied note") == null; i++) {
            idle(200);
        }
        assertTrue(findText(list, "Older copied note") != null);
        // The latest copy appears in the current-clipboard field.
        assertTrue("Latest copied note".contentEquals(((TextView) screen.findViewById(R.id.tv_current_clipboard)).getText()));

        // The list holds one row: only the older note.
        assertTrue(screen.adapter.getItemCount() == 1);
        // The row's more button offers "delete" (second entry).
        View row = findText(list, "Older copied note");
        // Climbs from the matched TextView to the list's direct child, the row view, so that
        // iv_more is found inside that row.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly with menu item index 1, the second entry, instead of
        // clicking a shown popup.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        for (int i = 0; i < 50 && findText(list, "Older copied note") != null; i++) {
            idle(200);
        }
        // The failure message includes how many rows remain, to help diagnose a failed delete.
        assertFalse("rows left: " + screen.adapter.getItemCount(), findText(list, "Older copied note") != null);
    }

    /** Clear all ends with an OK button on its dialog; rotating the screen then keeps it (no frame pause: recreate needs frames). */
    @Test
    public void clearAllKeepsItsOkButtonWhenTheScreenIsRecreated() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        copy((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE), "A copied note");
        ActivityController<ClipboardManagerActivity> controller = Robolectric.buildActivity(ClipboardManagerActivity.class).setup();
        // The "clear all" control is found by its string resource text anywhere in the window.
        clickableWithText(controller.get().getWindow().getDecorView(), context.getString(R.string.clear_all)).performClick();
        idle(200);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Five idle(200) rounds let the clear finish before the activity is recreated.
        for (int i = 0; i < 5; i++) {
            idle(200);
        }
        // recreate destroys and rebuilds the activity. The fragment manager brings back the dialog
        // fragment, which is then found by tag in the new activity.
        controller.recreate();
        idle(200);
        DialogFragment dialog = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("dialog_clear_all_clip_record");
        // shownText must find the platform OK string in the restored dialog's window.
        assertTrue("no OK once cleared", shownText(dialog.getDialog().getWindow().getDecorView(), context.getString(android.R.string.ok)) != null);
    }
}
