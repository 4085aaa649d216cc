/*
 * Covers three antivirus flows against a sample app installed before each test. The first ignores
 * a threat from the main scan result and finds it on the ignore list. The second checks the
 * notification raised when an app from an unknown installer is added. The third runs the
 * single-app scan opened from App Manager and checks its ignore, uninstall, clean and
 * uninstalled-meanwhile outcomes. Each flow drives real screens through Robolectric, polling in
 * idle rounds until the expected row or text shows or a round limit runs out.
 */
package ora.lib.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Apps.app;
import static testsupport.Apps.install;
import static testsupport.Screens.clickableWithText;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;
import static testsupport.Screens.shownText;
import static testsupport.Screens.visibleText;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;

import antivirus.security.clean.master.battery.ora.R;
import app.antivirus.AntivirusManager;
import ora.lib.antivirus.ui.activity.AntivirusAppsActivity;
import ora.lib.antivirus.ui.activity.AntivirusIgnoreListMainActivity;
import ora.lib.antivirus.ui.activity.AntivirusMainActivity;
import ora.lib.antivirus.ui.activity.AntivirusSettingsActivity;
import ora.lib.appmanager.ui.activity.AppManagerActivity;

/** Antivirus jobs: ignoring a found threat, the check of a newly installed app, the single-app scan. */
@RunWith(RobolectricTestRunner.class)
public class AntivirusJobsScreenTest {
    /**
     * Package name of the sample app that the main and ignore-list screens are expected to show.
     */
    private static final String VIRUS = "test.virus.sample";

    private Context context;

    @Before
    public void setUp() {
        pauseFrames();
        context = RuntimeEnvironment.getApplication();
        // Backs external storage with a folder under the app's files directory, so the scans have
        // a storage root to work with.
        File sdcard = new File(context.getFilesDir(), "sdcard");
        sdcard.mkdirs();
        ShadowEnvironment.addExternalDir(sdcard.getAbsolutePath());
        // Installs the sample app before every test, so each one starts with it present.
        install(context, app(VIRUS, "Virus Sample"), false);
    }

    @After
    public void tearDown() {
        // The ignore list lives in a process-wide database: leave it empty for the next tests.
        AntivirusManager.getInstance(context).databaseHelper.dbHelper.getWritableDatabase()
                .delete("antivirus_ignore_app", null, null);
    }

    /** The row of the list that shows one of these texts, or null. */
    private static View findRow(RecyclerView list, String... texts) {
        // Looks only at the rows currently laid out as the list's children, so a row scrolled off
        // screen is not found; the first row that matches any of the texts wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            for (String text : texts) {
                if (visibleText(row, text) != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /**
     * Opens the ignore list screen with the given intent and waits at most 50 rounds for the
     * sample app's row. It returns the adapter's item count if the row showed, else 0, and then
     * tears the screen down, so a second call builds a new screen from scratch.
     */
    private int ignoreListShown(Intent open) throws InterruptedException {
        ActivityController<AntivirusIgnoreListMainActivity> controller =
                Robolectric.buildActivity(AntivirusIgnoreListMainActivity.class, open).setup();
        AntivirusIgnoreListMainActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.rv_apps);
        for (int i = 0; i < 50 && findRow(list, "Virus Sample") == null; i++) {
            idle(300);
        }
        int shown = findRow(list, "Virus Sample") != null ? screen.m_Adapter.getItemCount() : 0;
        controller.pause().stop().destroy();
        return shown;
    }

    @Test
    public void threatIgnoredFromResultStaysOnIgnoreList() throws Exception {
        AntivirusMainActivity screen = Robolectric.buildActivity(AntivirusMainActivity.class).setup().get();
        RecyclerView threats = screen.findViewById(R.id.rv_threats);
        // Accepts either the app's label or its package name as the row text.
        for (int i = 0; i < 100 && findRow(threats, "Virus Sample", VIRUS) == null; i++) {
            idle(300);
        }
        View row = findRow(threats, "Virus Sample", VIRUS);
        assertNotNull("threat row shown", row);

        // The user opens the row's menu and picks "add to ignore list" (the second entry).
        row.findViewById(R.id.iv_more).performClick();
        // The popup is read back from Robolectric's record of the latest menu. Its second item is
        // checked by title before the click, so a reordered menu fails here instead of firing the
        // wrong action.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(context.getString(R.string.text_add_to_ignore_list), menu.getMenu().getItem(1).getTitle().toString());
        // Invokes the menu's click listener directly with that item, as a tap on it would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        // Polls at most 20 rounds for the row to leave the result list.
        for (int i = 0; i < 20 && findRow(threats, "Virus Sample", VIRUS) != null; i++) {
            idle(300);
        }
        assertNull("threat row gone", findRow(threats, "Virus Sample", VIRUS));

        // Settings (title bar, shown once the scan is over) -> Ignore list: it shows the app by its
        // label, and still shows it when opened again.
        for (int i = 0; i < 20 && screen.settingsItem.view == null; i++) {
            // settingsItem.view stays null until the title bar shows the item, so the test waits
            // at most 20 rounds before clicking it.
            idle(300);
        }
        screen.settingsItem.view.performClick();
        Intent openSettings = shadowOf(screen).getNextStartedActivity();
        assertEquals(AntivirusSettingsActivity.class.getName(), openSettings.getComponent().getClassName());
        AntivirusSettingsActivity settings = Robolectric.buildActivity(AntivirusSettingsActivity.class, openSettings).setup().get();
        clickableWithText(settings.getWindow().getDecorView(), context.getString(R.string.title_ignore_list)).performClick();
        Intent openIgnoreList = shadowOf(settings).getNextStartedActivity();
        assertEquals(AntivirusIgnoreListMainActivity.class.getName(), openIgnoreList.getComponent().getClassName());
        // Both opens expect exactly one item: the ignored app, with nothing lost or added by
        // opening the list a second time.
        assertEquals(1, ignoreListShown(openIgnoreList));
        assertEquals(1, ignoreListShown(openIgnoreList));
    }

    @Test
    public void newlyInstalledAppFromOutsideTheStoresIsReported() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Posting the notification needs POST_NOTIFICATIONS, which is granted here on the
        // application's shadow.
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // An installer name outside the app stores is what makes the added app count as installed
        // from outside them.
        context.getPackageManager().setInstallerPackageName(VIRUS, "com.example.sideload");

        // The system tells the app's package receiver (registered at start) of the new app.
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + VIRUS)));
        // A fixed ten idle rounds give the receiver's work time to post, since there is nothing on
        // screen to poll for.
        for (int i = 0; i < 10; i++) {
            idle(300);
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks the notification up by its fixed id; a null result fails the check.
        assertNotNull("installed-app notification", shadowOf(manager).getNotification(230420));
    }

    /** App Manager -> the app's row -> "Scan for viruses" opens the single-app scan. */
    private AntivirusAppsActivity scanFromAppManager(String label, Runnable beforeScan) throws Exception {
        AppManagerActivity manager = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        View root = manager.getWindow().getDecorView();
        // A tap on a row that the list has just re-bound is dropped, as on a device: tap the row as
        // it shows now until the sheet opens.
        DialogFragment sheet = null;
        // Each round looks the row up again and taps it only while no sheet fragment exists, then
        // checks for the fragment. The loop stops once the fragment has a dialog, after at most 50
        // rounds.
        for (int i = 0; i < 50 && (sheet == null || sheet.getDialog() == null); i++) {
            View row = clickableWithText(root, label);
            if (sheet == null && row != null) {
                row.performClick();
            }
            idle(200);
            sheet = (DialogFragment) manager.getSupportFragmentManager().findFragmentByTag("AppInfoDialogFragment");
        }
        // beforeScan runs while the sheet is open and before the scan starts, so a test can change
        // the app's state in between, as the uninstalled-meanwhile test does.
        beforeScan.run();
        clickableWithText(sheet.getDialog().getWindow().getDecorView(), context.getString(R.string.am_scan_app)).performClick();
        // The scan screen is built from the intent App Manager started, so it receives whatever
        // that intent carries.
        Intent open = shadowOf(manager).getNextStartedActivity();
        return Robolectric.buildActivity(AntivirusAppsActivity.class, open).setup().get();
    }

    /** The view on the screen that shows that text, once it shows. */
    private static View waitFor(AntivirusAppsActivity screen, String text) throws InterruptedException {
        View root = screen.getWindow().getDecorView();
        // Polls at most 50 rounds for the text anywhere in the window and returns the view, or
        // null. Callers that click the result depend on the text having shown.
        for (int i = 0; i < 50 && shownText(root, text) == null; i++) {
            idle(300);
        }
        return shownText(root, text);
    }

    @Test
    public void singleAppScanThreatIgnored() throws Exception {
        install(context, app("test.risky.adware", "Risky Adware"), true);
        AntivirusAppsActivity screen = scanFromAppManager("Risky Adware", () -> { });
        // The adware summary confirms that the scan reported the app before the ignore action is
        // taken.
        assertNotNull(waitFor(screen, context.getString(R.string.virus_summary_adware)));
        waitFor(screen, context.getString(R.string.text_add_to_ignore_list)).performClick();
        idle(300);
        DialogFragment confirm = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AddToIgnoreConfirmDialogFragment");
        ((AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the confirm, the screen turns to no threat found and the manager's ignore list
        // holds the one app; tearDown empties that table again.
        assertNotNull(waitFor(screen, context.getString(R.string.text_no_virus_threat_found)));
        assertEquals(1, AntivirusManager.getInstance(context).getIgnoredApps().size());
    }

    @Test
    public void singleAppScanThreatUninstalled() throws Exception {
        install(context, app("test.risky.adware", "Risky Adware"), true);
        AntivirusAppsActivity screen = scanFromAppManager("Risky Adware", () -> { });
        // Uninstall starts an activity for result. The test plays the system's part by deleting
        // the package and returning RESULT_OK to the screen.
        waitFor(screen, context.getString(R.string.uninstall)).performClick();
        ShadowActivity.IntentForResult uninstall = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Uri.parse("package:test.risky.adware"), uninstall.intent.getData());
        shadowOf(context.getPackageManager()).deletePackage("test.risky.adware");
        shadowOf(screen).receiveResult(uninstall.intent, Activity.RESULT_OK, null);
        assertNotNull(waitFor(screen, context.getString(R.string.text_no_virus_threat_found)));
    }

    @Test
    public void singleAppScanCleanApp() throws Exception {
        install(context, app("com.example.notes", "Example Notes"), true);
        AntivirusAppsActivity screen = scanFromAppManager("Example Notes", () -> { });
        // An app with nothing to report goes straight to the no threat found text.
        assertNotNull(waitFor(screen, context.getString(R.string.text_no_virus_threat_found)));
    }

    @Test
    public void singleAppScanOfAppUninstalledMeanwhile() throws Exception {
        install(context, app("com.example.notes", "Example Notes"), true);
        // The package is deleted after the sheet opens and before the scan starts, so the scan
        // meets an app that is already gone and must show the uninstalled result.
        AntivirusAppsActivity screen = scanFromAppManager("Example Notes",
                () -> shadowOf(context.getPackageManager()).deletePackage("com.example.notes"));
        assertNotNull(waitFor(screen, context.getString(R.string.result_app_has_uninstalled)));
    }
}
