/*
 * Robolectric tests walk the screens reached from the main screen: the drawer, settings, about,
 * privacy policy, the junk-clean result page and what it suggests next, remote-config prompts, and
 * the developer screens. Robolectric records the intents that activities start instead of
 * launching them. So each test clicks a view, pulls the recorded intent with startedOf or started,
 * and builds the next activity from it by hand. Time moves only through idle, which advances the
 * main looper so posted and delayed work runs. SharedPreferences, remote config defaults, night
 * mode and the update controller's cached version persist across tests, which is why tearDown
 * resets the last three.
 */
package ora.lib.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.clickableWithText;
import static testsupport.Screens.find;
import static testsupport.Screens.pauseFrames;
import static testsupport.Screens.shownText;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.permissionguide.activity.CommonAnimGuideEnableDialogActivity;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import antivirus.security.clean.master.battery.ora.R;
import app.remoteconfig2.FrcManager;
import app.update.UpdateController;
import com.welvelix.license.ui.activity.LicenseDebugActivity;
import listitem.CleanDbItem;
import ora.lib.common.ui.activity.BindNotificationDialogActivity;
import ora.lib.common.ui.activity.RateStartsActivity;
import ora.lib.common.ui.activity.SuggestIgnoreBatteryActivity;
import ora.lib.main.ui.activity.AboutActivity;
import ora.lib.main.ui.activity.ChristmasSaleActivity;
import ora.lib.main.ui.activity.PrivacyPolicyActivity;
import ora.lib.main.ui.activity.SettingsActivity;
import ora.lib.main.ui.activity.SuggestOneSaleActivity;
import ora.lib.main.ui.activity.SuggestRemoveAdsActivity;
import ora.lib.main.service.AppNotificationListenerService;
import ora.lib.main.ui.activity.developer.DeveloperActivity;
import ora.lib.main.ui.activity.developer.LicenseDeveloperActivity;
import ora.lib.mireria.ui.activity.CleanJunkActivity;
import ora.lib.mireria.ui.activity.PrepareScanJunkActivity;
import ora.security.ui.activity.MainActivity;
import testsupport.Storage;
import x40.AdFreeChecker;

/** The common screens a user opens from the main screen: settings, about, privacy policy, rating, suggestions, developer. */
@RunWith(RobolectricTestRunner.class)
public class CommonScreensTest {

    /**
     * The Robolectric application, set in setUp; used to reach preferences, strings, the package
     * name and system services.
     */
    private Context context;
    /**
     * Set by junkCleanResult to the CleanJunkActivity it built last, so a test can search that
     * run's result page and the intents it started.
     */
    private CleanJunkActivity lastClean;

    @Before
    public void setUp() {
        pauseFrames();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // The settings test switches night mode to MODE_NIGHT_NO through a static setter;
        // restoring follow-system keeps later tests from starting in that mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Remote config and the update check are process-wide: no update is left for the next test.
        FrcManager.getInstance().setDefaults(java.util.Map.of("app_ShouldPromptPriorAppUpdate", "false", "com_AppUpdateNotify", "{}",
                "app_IsChristmasSaleEnabled", "false"));
        // Remote defaults alone are not enough: the controller's cached version info from the
        // update test would still be read, so it is cleared too.
        UpdateController.getInstance().latestVersionInfo = null;
    }

    /**
     * Advances the paused main looper's clock by ms and runs every task due in that span; used
     * instead of waiting for animations and posted delays.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Drains every intent the activity has started so far, oldest first, naming each by its
     * component class or, for an implicit intent, by its data (the text "null" if it has none). A
     * later call sees only newer starts, which is why some tests call it and discard the result.
     */
    private static List<String> started(Activity activity) {
        List<String> names = new ArrayList<>();
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null;
                next = shadowOf(activity).getNextStartedActivity()) {
            names.add(next.getComponent() != null ? next.getComponent().getClassName() : String.valueOf(next.getData()));
        }
        return names;
    }

    /**
     * Pops recorded intents until one targets screen's class. Intents before the match are
     * consumed and lost, and with no match the queue is left empty and null is returned. For a
     * queue [A, Settings, B], asking for Settings returns it and leaves B.
     */
    private static Intent startedOf(Activity activity, Class<?> screen) {
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null;
                next = shadowOf(activity).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }

    /**
     * Finds a fragment by tag and fails with the tag as the message if it is missing; a fragment
     * under that tag that is not a DialogFragment throws at the cast.
     */
    private static Dialog dialog(FragmentActivity activity, String tag) {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        return new Dialog(fragment);
    }

    /** A dialog fragment's dialog. */
    private static final class Dialog {
        final DialogFragment fragment;

        Dialog(DialogFragment fragment) {
            this.fragment = fragment;
        }

        AlertDialog alert() {
            return (AlertDialog) fragment.getDialog();
        }
    }

    /**
     * Builds the main screen, gives its startup work 500 ms, fires the drawer's settings action,
     * and then builds SettingsActivity from the recorded intent, so the settings screen sees the
     * same extras a real launch would.
     */
    private SettingsActivity openSettingsFromDrawer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        main.navigationView.getMenu().performIdentifierAction(R.id.item_settings, 0);
        Intent open = startedOf(main, SettingsActivity.class);
        assertNotNull(open);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
        idle(200);
        return settings;
    }

    @Test
    public void changedSettingsAreKeptAcrossRestart() {
        SettingsActivity settings = openSettingsFromDrawer();
        // The row with id 101 is read as the temperature unit, which starts as Celsius on fresh
        // preferences.
        assertEquals("℃", ((CleanDbItem) settings.findViewById(101)).getValue().toString());

        settings.findViewById(101).performClick();
        idle(200);
        // performItemClick with a null view still reaches the list's item listener with position
        // 1, the second choice, which the next assertion expects to be Fahrenheit.
        dialog(settings, "TemperatureUnitDialogFragment").alert().getListView().performItemClick(null, 1, 1);
        idle(200);
        assertEquals("℉", ((CleanDbItem) settings.findViewById(101)).getValue().toString());

        settings.findViewById(105).performClick();
        idle(200);
        // Position 2 of the dark-mode list is expected to read as the "off" string and to set
        // MODE_NIGHT_NO app-wide.
        dialog(settings, "DarkModeDialogFragment").alert().getListView().performItemClick(null, 2, 2);
        idle(200);
        assertEquals(settings.getString(R.string.off), ((CleanDbItem) settings.findViewById(105)).getValue().toString());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        // A new controller carries no saved instance state, so the values this screen shows can
        // only come from what the first screen stored.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle(200);
        assertEquals("℉", ((CleanDbItem) again.findViewById(101)).getValue().toString());
        assertEquals(again.getString(R.string.off), ((CleanDbItem) again.findViewById(105)).getValue().toString());
    }

    @Test
    public void aboutShowsVersionAndAsksForTheDeveloperPassword() {
        // Writes the version name into Robolectric's package info before any screen is built,
        // giving About a known value to display.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "1.2.3";
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(104).performClick();
        Intent open = startedOf(settings, AboutActivity.class);
        assertNotNull(open);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, open).setup().get();
        idle(200);
        assertTrue(((android.widget.TextView) about.findViewById(R.id.tv_version)).getText().toString().contains("1.2.3"));

        about.findViewById(R.id.tv_copy_right).performLongClick();
        idle(200);
        // A long press on the copyright line asks for the developer password before any developer screen.
        AlertDialog door = dialog(about, "developerPanelConfirmDialog").alert();
        assertTrue(door.isShowing());
        assertNotNull(door.getButton(DialogInterface.BUTTON_POSITIVE));
        // About stays open and its started-intent queue is empty: the password dialog is the only
        // response to the long press.
        assertFalse(about.isFinishing());
        assertEquals(new ArrayList<String>(), started(about));
    }

    @Test
    public void privacyPolicyRowLoadsThePolicyPage() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(103).performClick();
        Intent open = startedOf(settings, PrivacyPolicyActivity.class);
        assertNotNull(open);
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, open).setup().get();
        idle(200);
        // The WebView shadow records the last URL passed to loadUrl. Only its start is compared,
        // because it ends with a version parameter that varies.
        String url = shadowOf(policy.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://example.com/privacy_policy.html?lang=en&region=us&version="));
    }

    @Test
    public void mainScreenMenuButtonOpensTheDrawer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        // On the main screen the title bar's back view acts as the menu button, and it must be
        // visible before it is clicked.
        View menu = ((TitleBar) main.findViewById(R.id.title_bar)).backView;
        assertTrue(menu.isShown());
        menu.performClick();
        // The drawer slides in as the screen draws its frames.
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888));
        // Each round draws the decor view into an off-screen bitmap and then advances 50 ms, so
        // the drawer's slide gets frames to run on; 20 rounds give it one second.
        for (int i = 0; i < 20; i++) {
            main.getWindow().getDecorView().draw(frame);
            idle(50);
        }
        assertTrue(main.drawerLayout.isDrawerOpen(main.navigationView));
    }

    @Test
    public void drawerLikeItemOpensTheStorePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        // Drains the intents started during startup so that the next one recorded is the store
        // intent from the menu action.
        started(main);
        assertEquals("I like Security Toolbox", main.navigationView.getMenu().findItem(R.id.item_like).getTitle().toString());
        main.navigationView.getMenu().performIdentifierAction(R.id.item_like, 0);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertNotNull(store);
        // The store intent is an ACTION_VIEW whose data ends with this app's package name.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + context.getPackageName(), store.getDataString());
    }

    /** Runs the junk cleaner to its result page (junk was cleaned a moment ago) and returns the screens it then opens. */
    private List<String> junkCleanResult(Class<?> expected) throws Exception {
        Storage.sharedStorage(context);
        // Both times are written with commit, so they are stored before PrepareScanJunkActivity is
        // built and reads them.
        long now = System.currentTimeMillis();
        context.getSharedPreferences("junk_clean", 0).edit()
                .putLong("last_clean_junk_time", now).putLong("last_clean_cache_time", now).commit();
        PrepareScanJunkActivity prepare = Robolectric.buildActivity(PrepareScanJunkActivity.class).setup().get();
        Intent next = startedOf(prepare, CleanJunkActivity.class);
        assertNotNull(next);
        // Kept in lastClean as well, since callers need the activity whose window shows the result
        // page.
        CleanJunkActivity clean = lastClean = Robolectric.buildActivity(CleanJunkActivity.class, next).setup().get();
        List<String> opened = new ArrayList<>();
        // Polls for at most 40 rounds. Each round sleeps 50 ms of real time for background work,
        // advances the looper 500 ms, and collects newly started screens. It stops as soon as
        // expected's class name appears, so the worst case is about 2 s real and 20 s looper time.
        // The list may lack expected, so callers check it themselves.
        for (int i = 0; i < 40 && !opened.contains(expected.getName()); i++) {
            Thread.sleep(50);
            idle(500);
            opened.addAll(started(clean));
        }
        return opened;
    }

    @Test
    public void jobResultsSuggestIgnoringBatteryOptimisationThenRating() throws Exception {
        // First result: the battery suggestion; the user allows it in the system's dialog.
        assertTrue(junkCleanResult(SuggestIgnoreBatteryActivity.class).contains(SuggestIgnoreBatteryActivity.class.getName()));
        // Built without the recorded intent; the screen is expected to work with a plain launch.
        ActivityController<SuggestIgnoreBatteryActivity> battery =
                Robolectric.buildActivity(SuggestIgnoreBatteryActivity.class).setup();
        idle(200);
        AlertDialog suggestion = dialog(battery.get(), "SuggestIgnoreBatteryOptimizationDialogFragment").alert();
        suggestion.findViewById(R.id.btn_enable).performClick();
        idle(200);
        // Clicking enable must start a request for a result, and that request must carry the
        // system's ignore-battery-optimisations action.
        Intent request = shadowOf(battery.get()).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.getAction());
        // The exemption is granted on the PowerManager shadow before the result is delivered, so
        // the screen finds it granted when it handles RESULT_OK and finishes.
        shadowOf((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(context.getPackageName(), true);
        shadowOf(battery.get()).receiveResult(request, Activity.RESULT_OK, null);
        idle(200);
        assertTrue(battery.get().isFinishing());

        // Next result: the rate dialog; five stars open the store page and it is not asked again.
        assertTrue(junkCleanResult(RateStartsActivity.class).contains(RateStartsActivity.class.getName()));
        RateStartsActivity rate = Robolectric.buildActivity(RateStartsActivity.class).setup().get();
        idle(200);
        AlertDialog stars = dialog(rate, "ActivityRateStarsDialogFragment").alert();
        // The fifth star is picked first; the primary button then acts on that rating, and the
        // result expected is a store intent.
        stars.findViewById(R.id.iv_star_5).performClick();
        idle(300);
        stars.findViewById(R.id.btn_primary).performClick();
        idle(300);
        Intent store = shadowOf(rate).getNextStartedActivity();
        assertNotNull(store);
        assertEquals("market://details?id=" + context.getPackageName(), store.getDataString());
        SharedPreferences main = context.getSharedPreferences("main", 0);
        // Rating also stores rate_never_show as true in the "main" preferences.
        assertTrue(main.getBoolean("rate_never_show", false));
    }

    @Test
    public void thirdResultPageOpensAfterAnUnansweredRateDialog() throws Exception {
        // Three clean runs in a row. The first gives the battery suggestion, the second the rate
        // screen, which is left unanswered, and the third must still reach its result page. The
        // counter in "main" then reads 3.
        junkCleanResult(SuggestIgnoreBatteryActivity.class);
        assertTrue(junkCleanResult(RateStartsActivity.class).contains(RateStartsActivity.class.getName()));
        // The third run is not required to open the rate screen again; only the stored count below
        // is checked.
        junkCleanResult(RateStartsActivity.class);
        assertEquals(3, context.getSharedPreferences("main", 0).getInt("task_result_show_times", 0));
    }

    @Test
    public void grantInTheNotificationAccessDialogWaitsForTheUsersGrant() throws Exception {
        // The result page shows a few of its suggestion cards, picked at random among the features not used lately.
        long now = System.currentTimeMillis();
        // Each entry packs a preferences file name and a key, split on the space. Stamping all six
        // with now marks those features as used lately, which narrows the random card pick.
        for (String used : new String[]{"secure_browser last_entered_secure_browser_time", "swipe_clean last_enter_swipe_clean_time",
                "file_shredder last_enter_file_shredder_time", "photo_privacy last_enter_photo_privacy_time",
                "network_speed_test last_network_speed_test_time", "photo_compressor current_last_photo_compress_time"}) {
            context.getSharedPreferences(used.split(" ")[0], 0).edit().putLong(used.split(" ")[1], now).commit();
        }
        View card = null;
        // Card choice is random, so up to 30 clean runs are made until lastClean's window shows
        // the notification-access title text.
        for (int i = 0; i < 30 && card == null; i++) {
            junkCleanResult(BindNotificationDialogActivity.class);
            card = shownText(lastClean.getWindow().getDecorView(), context.getString(R.string.notification_permission));
        }
        // shownText returns the title's text view, so the loop climbs through its parents until
        // one holds a clickable "Enable" view, which is the card.
        while (clickableWithText(card, "Enable") == null) {
            card = (View) card.getParent();
        }
        clickableWithText(card, "Enable").performClick();
        // The host screen is built from the intent the card's button recorded on lastClean.
        ActivityController<BindNotificationDialogActivity> host = Robolectric.buildActivity(
                BindNotificationDialogActivity.class, startedOf(lastClean, BindNotificationDialogActivity.class)).setup();
        idle(200);
        AlertDialog bind = dialog(host.get(), "BindNotificationDialogFragment").alert();
        bind.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(200);
        // The positive button opens the system's notification-listener settings, and the dialog
        // stays up while the grant is pending.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(host.get()).getNextStartedActivity().getAction());
        assertTrue(bind.isShowing());
        // The user grants notification access in the settings page and comes back.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, AppNotificationListenerService.class).flattenToString());
        // Pausing and resuming stands in for returning from settings. On resume the screen finds
        // the app's listener in the secure setting, shows the success toast and finishes.
        host.pause().resume();
        idle(200);
        assertEquals(context.getString(R.string.toast_grant_permission_succeed), ShadowToast.getTextOfLatestToast());
        assertTrue(host.get().isFinishing());
    }

    @Test
    public void grantInTheNotificationAccessDialogShowsTheMakersGuide() {
        // The maker reported by Build is changed for this test only, and it is what picks the
        // guide screen checked below.
        ShadowBuild.setManufacturer("HUAWEI");
        // The dialog as the result page's notification card opens it.
        BindNotificationDialogActivity host = Robolectric.buildActivity(BindNotificationDialogActivity.class,
                new Intent(context, BindNotificationDialogActivity.class)).setup().get();
        idle(200);
        dialog(host, "BindNotificationDialogFragment").alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(200);
        // Huawei's guide opens over the system's notification access list.
        assertNotNull(startedOf(host, CommonAnimGuideEnableDialogActivity.class));
        // startedOf consumed the guide intent, so the next recorded intent is the settings one;
        // the guide is started before the settings page.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(host).getNextStartedActivity().getAction());
    }

    @Test
    public void mainScreenUpdateDialogListsTheChanges() throws Exception {
        // Waits up to 50 rounds of 200 ms, 10 s of looper time, for remote config to be ready, so
        // the defaults set next are not overwritten by its setup.
        for (int i = 0; i < 50 && !FrcManager.isReady(); i++) {
            idle(200);
        }
        // Remote config brings a newer version to prompt first, and the app activates it on coming to the front.
        FrcManager.getInstance().setDefaults(java.util.Map.of("app_ShouldPromptPriorAppUpdate", "true", "com_AppUpdateNotify",
                "{\"LatestVersionCode\": 99999, \"Title\": \"New version\", \"Description\": [\"Faster scans\", \"Fewer ads\"]}"));
        // Refresh runs before the main screen is built, so its startup check sees the new update
        // values.
        FrcManager.refresh(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        // The update fragment's dialog window is searched directly for the title and for each
        // Description line.
        View update = dialog(main, "UpdateDialogFragment").fragment.getDialog().getWindow().getDecorView();
        assertNotNull(shownText(update, "New version"));
        assertNotNull(shownText(update, "Faster scans"));
        assertNotNull(shownText(update, "Fewer ads"));
    }

    @Test
    public void saleSwitchedOnRemotelyOpensTheSalePageFromTheMainScreen() throws Exception {
        // Only the sale key is set here; tearDown turns it back off for later tests.
        FrcManager.getInstance().setDefaults(java.util.Map.of("app_IsChristmasSaleEnabled", "true"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        ChristmasSaleActivity sale = Robolectric.buildActivity(ChristmasSaleActivity.class, startedOf(main, ChristmasSaleActivity.class)).setup().get();
        idle(500);
        assertTrue(sale.tryButton.isShown());
        assertTrue(sale.closeButton.isShown());
    }

    @Test
    public void licenceDebugConsumeAllInAppPurchasesKeepsTheUserUnpaid() {
        // With the door flag stored, the drawer action with id 0 is expected to start the
        // developer screen.
        context.getSharedPreferences("main", 0).edit().putBoolean("developer_door_opened", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        main.navigationView.getMenu().performIdentifierAction(0, 0);
        // Developer > License > License debug > Consume all in app purchases.
        Activity screen = main;
        // path and rows pair up by index. On each screen the test builds the screen from the
        // intent the previous one started, then clicks that screen's row with the paired id, which
        // starts the next. After the loop, screen is the license debug screen, whose row 1 has
        // just been clicked.
        List<Class<? extends Activity>> path = List.of(DeveloperActivity.class, LicenseDeveloperActivity.class, LicenseDebugActivity.class);
        int[] rows = {310, 5, 1};
        for (int i = 0; i < rows.length; i++) {
            screen = Robolectric.buildActivity(path.get(i), startedOf(screen, path.get(i))).setup().get();
            idle(200);
            find(screen.getWindow().getDecorView(), CleanDbItem.class, rows[i]).performClick();
        }
        idle(500);
        // After consuming all purchases the debug screen stays open and the app still reports not
        // ad-free.
        assertFalse(screen.isFinishing());
        assertFalse(AdFreeChecker.isAdFree());
    }

    @Test
    public void laterLaunchSuggestsRemovingAdsThenTheOneOffSale() {
        // The fifth launch of the main screen.
        context.getSharedPreferences("main", 0).edit().putInt("open_upgrade_when_app_open_times", 4).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        Intent open = startedOf(main, SuggestRemoveAdsActivity.class);
        assertNotNull(open);
        SuggestRemoveAdsActivity removeAds = Robolectric.buildActivity(SuggestRemoveAdsActivity.class, open).setup().get();
        idle(500);
        // Opening the suggestion stores false for should_show_suggest_remove_ads.
        assertFalse(context.getSharedPreferences("main", 0).getBoolean("should_show_suggest_remove_ads", true));
        // Closing the suggestion both finishes it and starts the one-off sale screen, which must
        // stay open once built.
        removeAds.findViewById(R.id.iv_close).performClick();
        idle(200);
        assertTrue(removeAds.isFinishing());
        Intent sale = startedOf(removeAds, SuggestOneSaleActivity.class);
        assertNotNull(sale);
        SuggestOneSaleActivity oneSale = Robolectric.buildActivity(SuggestOneSaleActivity.class, sale).setup().get();
        idle(500);
        assertFalse(oneSale.isFinishing());
    }

    @Test
    public void developerItemOpensDeveloperScreenWhoseDebugSwitchIsKept() {
        // The developer door was opened earlier from the About screen.
        context.getSharedPreferences("main", 0).edit().putBoolean("developer_door_opened", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        // Clears startup intents so that startedOf finds the developer screen among only the menu
        // action's starts.
        started(main);
        main.navigationView.getMenu().performIdentifierAction(0, 0);
        Intent open = startedOf(main, DeveloperActivity.class);
        assertNotNull(open);
        ActivityController<DeveloperActivity> first = Robolectric.buildActivity(DeveloperActivity.class, open).setup();
        idle(200);
        // Looks up toggle 101 on the developer screen; it starts off, and one click must store
        // debug_enabled as true.
        ThinkToggleItem debugLog = find(first.get().getWindow().getDecorView(), ThinkToggleItem.class, 101);
        assertNotNull(debugLog);
        assertFalse(debugLog.getToggleButtonStatus());
        debugLog.performClick();
        idle(200);
        assertTrue(context.getSharedPreferences("main", 0).getBoolean("debug_enabled", false));
        // The first screen is destroyed before the second is built, so the second can only get the
        // switch state from preferences.
        first.pause().stop().destroy();

        DeveloperActivity again = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
        idle(200);
        assertTrue(find(again.getWindow().getDecorView(), ThinkToggleItem.class, 101).getToggleButtonStatus());
    }

    @Test
    public void developerRowsOpenTheirScreensDialogsAndActions() {
        // saved_space_sum is seeded with 5000 so that row 206 can be seen resetting it to 0.
        context.getSharedPreferences("main", 0).edit().putBoolean("developer_door_opened", true)
                .putLong("saved_space_sum", 5000L).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        main.navigationView.getMenu().performIdentifierAction(0, 0);
        DeveloperActivity dev = Robolectric.buildActivity(DeveloperActivity.class, startedOf(main, DeveloperActivity.class)).setup().get();
        idle(200);
        // Each entry is a row id and a class name below ora.lib. Every click must record exactly
        // that activity, and the package manager must resolve it, so it is declared. One intent is
        // consumed per row.
        String[] rows = {"301 applock.ui.activity.AppLockDeveloperActivity", "303 alvavel.ui.activity.AlvaVelDeveloperActivity",
                "306 mireria.ui.activity.MireRiaDeveloperActivity", "311 antivirus.ui.activity.AntivirusDeveloperActivity",
                "312 whatsappcleaner.ui.activity.WhatsAppCleanerDeveloperActivity", "313 battery.ui.activity.BatteryDeveloperActivity",
                "315 oblebex.ui.activity.WebBrowserDeveloperActivity", "316 telsara.ui.activity.TelsaRaGuideActivity",
                "109 ads.AdsDebugActivity", "210 common.ui.activity.UsbFlashDiskDialogActivity"};
        for (String row : rows) {
            find(dev.getWindow().getDecorView(), CleanDbItem.class, Integer.parseInt(row.split(" ")[0])).performClick();
            Intent open = shadowOf(dev).getNextStartedActivity();
            // A null intent is turned into a null class name, so a row that starts nothing fails
            // with the row as the message.
            assertEquals(row, "ora.lib." + row.split(" ")[1], open == null ? null : open.getComponent().getClassName());
            assertNotNull(row, context.getPackageManager().resolveActivity(open, 0));
        }
        // Rows 1 and 2 open dialogs rather than screens; dialog() asserts that each fragment
        // exists by its tag.
        find(dev.getWindow().getDecorView(), CleanDbItem.class, 1).performClick();
        idle(200);
        dialog(dev, "ChangeInstallTimeDialogFragment");
        find(dev.getWindow().getDecorView(), CleanDbItem.class, 2).performClick();
        idle(200);
        dialog(dev, "UserRandomNumberDialogFragment");
        find(dev.getWindow().getDecorView(), CleanDbItem.class, 206).performClick();
        idle(200);
        // The default of -1 makes a removed key fail as well: row 206 must store 0, not delete the
        // value.
        assertEquals(0L, context.getSharedPreferences("main", 0).getLong("saved_space_sum", -1L));
    }
}
