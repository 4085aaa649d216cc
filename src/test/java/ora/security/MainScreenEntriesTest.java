/*
 * Opens MainActivity under Robolectric, taps each named feature entry on the first tab or the
 * toolkit tab, builds the screen the tap starts and checks its title bar. openEach records a
 * message for each entry that has no view, starts no screen, throws while its screen is built, or
 * shows a white title on a bar with no background. One assertion against an empty list therefore
 * reports every failure at once. find walks the view tree for the first shown view of a type and
 * serves the tab strip, list and title bar lookups.
 */
package ora.security;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.clickableWithText;
import static testsupport.Screens.pauseFrames;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welvelix.common.ui.view.TitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.home.ToolkitFragment;
import ora.security.ui.activity.MainActivity;

/** Each feature entry of the main screen opens its feature's screen, and that screen comes up. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenEntriesTest {

    @Before
    public void setUp() {
        pauseFrames();
        // The device: shared storage, a battery and memory, as a phone reports them.
        Context context = RuntimeEnvironment.getApplication();
        // Registers a directory under the app's files dir as external storage.
        ShadowEnvironment.addExternalDir(new File(context.getFilesDir(), "sdcard").getAbsolutePath());
        // Temperature is in tenths of a degree Celsius, so 310 is 31.0 °C. Voltage is in
        // millivolts, so 4000 is 4.0 V, and level 80 of 100 is 80%.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80)
                .putExtra("scale", 100).putExtra("temperature", 310).putExtra("voltage", 4000));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4 GiB of total memory, and 1L << 30 below is 1 GiB available.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    @Test
    public void entriesOpenTheirScreens() {
        // Comparing with an empty list makes a failure print every failing entry's message
        // together.
        assertEquals(new ArrayList<String>(), openEach(false, "Junk Cleaner", "App Manager", "Secure Browser",
                "Big Files", "Network Traffic", "Battery Info", "App Lock", "Permission Manager", "File Shredder",
                "Photo Privacy", "Game Boost", "App Diary", "Device Info", "Notification Cleaner", "Recent Apps",
                "Swipe Clean"));
    }

    @Test
    public void toolkitTabEntriesOpenTheirScreens() {
        assertEquals(new ArrayList<String>(), openEach(true, "Network Speed Test", "Wi-Fi Security",
                "Similar Photos", "WhatsApp Cleaner", "Duplicate Files", "Empty Folder Cleaner", "Screenshot Cleaner",
                "Photo Compress", "Video Compress"));
    }

    @Test
    public void toolkitTabMarksPhotoPrivacyAsNewOnAFreshStart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Tab index 1 is the toolkit tab, as in openEach.
        find(main.getWindow().getDecorView(), TabLayout.class).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ToolkitFragment toolkit = null;
        // Keeps the last ToolkitFragment among the attached fragments. If there is none, toolkit
        // stays null and the lines below throw.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ToolkitFragment) {
                toolkit = (ToolkitFragment) fragment;
            }
        }
        // Never entered yet: the red dot at its icon marks Photo Privacy as new.
        ViewGroup icon = (ViewGroup) ((ViewGroup) toolkit.privacyGridView.itemViews.get("photo_privacy")).getChildAt(0);
        // The item's first child holds the icon, and that child's second child is the dot. It must
        // be visible because each Robolectric test starts with fresh app data.
        assertEquals(View.VISIBLE, icon.getChildAt(1).getVisibility());
    }

    private static List<String> openEach(boolean toolkitTab, String... entries) {
        List<String> failed = new ArrayList<>();
        for (String entry : entries) {
            // A fresh MainActivity for each entry keeps an earlier tap or opened screen from
            // affecting the next entry.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            if (toolkitTab) {
                find(main.getWindow().getDecorView(), TabLayout.class).getTabAt(1).select();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            }
            View view = clickableWithText(main.getWindow().getDecorView(), entry);
            // Scrolling by 100000 px takes the first shown list to its end, so an item lower down
            // gets laid out and can be found.
            if (view == null && toolkitTab) {
                // Lower items of the tool list come into view as the user scrolls down.
                find(main.getWindow().getDecorView(), RecyclerView.class).scrollBy(0, 100000);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                view = clickableWithText(main.getWindow().getDecorView(), entry);
            }
            if (view == null) {
                failed.add(entry + ": no entry");
                continue;
            }
            view.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Only an intent with an explicit component counts; an intent with a null component is
            // reported the same as no intent.
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                failed.add(entry + ": opens nothing");
                continue;
            }
            try {
                // asSubclass throws ClassCastException for a class that is not an activity. That,
                // and any error while building the screen, is caught as Throwable and recorded
                // with the target class name.
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity screen = Robolectric.buildActivity(cls, next).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                // The printed line maps each entry to its screen and marks screens that finished
                // themselves during start.
                System.out.println(entry + " -> " + cls.getName() + (screen.isFinishing() ? " (finished)" : ""));
                // Its title reads on the bar: no white title on a bar without a colour of its own.
                TitleBar bar = find(screen.getWindow().getDecorView(), TitleBar.class);
                // A bar with no background drawable and a white title is reported. When no
                // TitleBar is shown, find returns null and the check is skipped.
                if (bar != null && bar.getBackground() == null && bar.titleView.getCurrentTextColor() == Color.WHITE) {
                    failed.add(entry + ": white title on a bar of no colour");
                }
            } catch (Throwable e) {
                e.printStackTrace(System.out);
                failed.add(entry + " -> " + next.getComponent().getClassName() + ": " + e);
            }
        }
        return failed;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Searches depth-first in child order. A matching view that is not shown is passed over
        // but its children are still searched, and the first shown match wins.
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
