/*
 * Walks the app lock feature through its screens in Robolectric. It covers choosing apps and a PIN
 * on first run, and the main screen's entry leading to set-up or to the PIN check. It also covers
 * the PIN check after restore from saved state, the usage access guide for one maker, and the
 * monitor service covering a locked app with the locking screen. The remaining tests cover a wrong
 * PIN filing a break-in report with a photo, and a PIN reset through the security question. Most
 * tests first call setUpLock, which stores the PIN 1357. AddAppLockScreenTest reuses waitFor and
 * withText.
 */
package ora.lib.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.clickableWithText;
import static testsupport.Screens.findText;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.JobIntentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.function.BooleanSupplier;

import antivirus.security.clean.master.battery.ora.R;
import app.applock.AppLockManager;
import app.security.lock.AppLockOverlayHelper;
import app.security.lock.HashUtils;
import app.security.lock.LockAppsLoader;
import applock.data.AppLockDatabase;
import applock.monitor.AppUsageController;
import com.welvelix.common.permissionguide.activity.CommonAnimGuideEnableDialogActivity;
import lockmonitor.LockMonitorEngine;
import lockwidget.DialKeyView;
import ora.lib.applock.business.lockingscreen.AppLockingActivity;
import ora.lib.applock.business.lockingscreen.LockingScreenManager;
import ora.lib.applock.service.AppLockMonitorService;
import ora.lib.applock.ui.activity.AppLockMainActivity;
import ora.lib.applock.ui.activity.AppLockResetPasswordActivity;
import ora.lib.applock.ui.activity.ChooseLockPinActivity;
import ora.lib.applock.ui.activity.ConfirmLockPinActivity;
import ora.lib.applock.ui.activity.BreakInAlertDetailActivity;
import ora.lib.applock.ui.activity.BreakInAlertListActivity;
import ora.lib.applock.ui.activity.BreakInAlertSettingActivity;
import ora.lib.applock.ui.activity.InitAppLockActivity;
import ora.lib.applock.ui.activity.InitLockPatternActivity;
import ora.lib.applock.ui.activity.InitLockPinActivity;
import ora.lib.applock.ui.activity.SecurityQuestionActivity;
import ora.lib.applock.ui.view.DialView;
import ora.security.ui.activity.MainActivity;
import testsupport.Apps;

/**
 * App lock jobs: choosing the apps to lock on first run; the app lock screen asking for the PIN
 * again once it is back from the background; the lock service putting the PIN screen over a locked
 * app that comes to the front; a wrong PIN filing a break-in report; and resetting a forgotten PIN
 * through the security question.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLockJobsScreenTest {

    /**
     * Set in setUp; the helpers and tests read started activities and services from it.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        pauseFrames();
        app = RuntimeEnvironment.getApplication();
        // Also reset before each test, in case an earlier class left instances bound to another
        // Application.
        resetSingletons();
    }

    @After
    public void tearDown() throws Exception {
        resetSingletons();
        // Camera infos added by wrongPinFilesBreakInReport live in static shadow state and would
        // otherwise persist.
        ShadowCamera.clearCameraInfo();
    }

    /** Process-wide singletons of app lock may hold the Application of an earlier test. */
    static void resetSingletons() throws Exception {
        AppLockManager.gInstance = null;
        AppLockDatabase.instance = null;
        LockAppsLoader.instance = null;
        LockMonitorEngine.instance = null;
        LockingScreenManager.instance = null;
        AppUsageController.instance = null;
        // The cached uid and last check time go back to -1 and -10000 so that one test's values do
        // not carry into the next.
        AppUsageController.appUid = -1;
        AppUsageController.lastCheckTime = -10000L;
        // These fields are cleared by reflection with setAccessible, which works whatever their
        // access; each class must declare a field named exactly "instance", or getDeclaredField
        // throws.
        for (String cls : new String[]{"services.ServiceStarter", "app.security.lock.AppLockController",
                "prefs.AppLockSettings", "app.security.lock.AppLockOverlayHelper"}) {
            Field instance = Class.forName(cls).getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // JobIntentService keeps the job scheduler of the first app that queued work.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        // The map is a private static field, so reflection is needed; once it is empty, the next
        // enqueue builds a new enqueuer for the current Application.
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
    }

    void install(String packageName, String label) {
        Apps.install(app, Apps.app(packageName, label), true);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs at most 50 rounds of idle(200) and returns quietly on timeout, so callers assert
        // the condition again afterwards.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            idle(200);
        }
    }

    /**
     * Searches depth first for the first TextView whose text equals the given string and returns
     * its nearest clickable ancestor (or the view itself), so performClick reaches the row's
     * handler. If nothing up the chain is clickable it returns the TextView, and it returns null
     * when no text matches.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View v = view;
            while (v != null && !v.isClickable()) {
                // Climbing stops with null at a parent that is not a View, such as the view root.
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            return v == null ? view : v;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tap(DialView dial, String digits) {
        for (char c : digits.toCharArray()) {
            // '#' maps to key code 100 and a digit to its value, for example '7' - '0' = 7.
            int code = c == '#' ? 100 : c - '0';
            for (Object key : dial.keys) {
                // Clicks the first key with a matching code; a character with no matching key is
                // skipped without error.
                if (((DialKeyView) key).getCode() == code) {
                    ((DialKeyView) key).performClick();
                    break;
                }
            }
            // Idles after every press so each key is handled before the next one.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** First run: the user picks "Example Notes" beside the recommended app and sets the PIN 1357. */
    InitAppLockActivity setUpLock() throws Exception {
        InitAppLockActivity setup = Robolectric.buildActivity(InitAppLockActivity.class).setup().get();
        View root = setup.getWindow().getDecorView();
        waitFor(() -> withText(root, "Example Notes") != null);
        withText(root, "Example Notes").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the app chosen, enable must start the pattern set-up screen, which is checked next.
        setup.enableButton.performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(InitLockPatternActivity.class.getName(), next.getComponent().getClassName());
        InitLockPatternActivity pattern = Robolectric.buildActivity(InitLockPatternActivity.class, next).setup().get();
        // Switches from pattern to PIN, so the next intent must be the PIN set-up screen.
        pattern.findViewById(R.id.tv_switch_lock_type).performClick();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(InitLockPinActivity.class.getName(), next.getComponent().getClassName());
        InitLockPinActivity pin = Robolectric.buildActivity(InitLockPinActivity.class, next).setup().get();
        // The PIN is entered twice, each time followed by '#', and the PIN screen must finish once
        // both entries are done.
        tap(pin.dialView, "1357#");
        tap(pin.dialView, "1357#");
        waitFor(pin::isFinishing);
        assertTrue(pin.isFinishing());
        // Returns the set-up screen so callers can inspect its adapter.
        return setup;
    }

    /** The main screen's App Lock entry, as the user taps it; the screen it opens. */
    String openFromMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two seconds of idling let the main screen's start-up launches happen; clearing them
        // afterwards leaves only what the App Lock tap starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(app).clearNextStartedActivities();
        clickableWithText(main.getWindow().getDecorView(), "App Lock").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Reads only the first activity started after the tap, and throws NullPointerException if
        // the tap started nothing.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void mainScreenEntrySetsUpThenAsksForPin() throws Exception {
        install("com.example.notes", "Example Notes");
        // Before set-up the entry opens InitAppLockActivity, and afterwards it opens the PIN
        // check.
        assertEquals(InitAppLockActivity.class.getName(), openFromMainScreen());
        setUpLock();
        assertEquals(ConfirmLockPinActivity.class.getName(), openFromMainScreen());
    }

    @Test
    public void chosenAppsAreLockedAndListed() throws Exception {
        install("com.example.notes", "Example Notes");
        install("com.whatsapp", "WhatsApp");
        install("com.example.gallery", "Example Gallery");

        InitAppLockActivity setup = setUpLock();
        // The recommended app leads the list, already picked.
        assertEquals("com.whatsapp", setup.adapter.items.get(0).packageName);

        // The locked set holds the recommended package plus the picked one, while the third
        // installed app stays out.
        assertEquals(new HashSet<>(Arrays.asList("com.whatsapp", "com.example.notes")),
                AppLockManager.getInstance(app).getLockedPackageNames());
        AppLockMainActivity main = Robolectric.buildActivity(AppLockMainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        waitFor(() -> withText(root, "Example Notes") != null && withText(root, "WhatsApp") != null);
        assertNotNull(withText(root, "Example Notes"));
        assertNotNull(withText(root, "WhatsApp"));
        assertEquals(null, withText(root, "Example Gallery"));
    }

    @Test
    public void appLockScreenRestoredFromBackgroundAsksForPin() throws Exception {
        install("com.example.notes", "Example Notes");
        setUpLock();
        ActivityController<AppLockMainActivity> main = Robolectric.buildActivity(AppLockMainActivity.class).setup();
        // Lets the screen finish loading before it is sent to the background.
        idle(2000);

        // The user goes home; the system lets the screen go and restores it from its saved state when the user is back.
        main.pause().stop();
        idle(1000);
        Bundle saved = new Bundle();
        // Saving state and then destroying the activity mirrors the system reclaiming the screen;
        // the bundle seeds the new instance's setup.
        main.saveInstanceState(saved).destroy();
        // Clearing first means only launches made by the restored instance are searched.
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(AppLockMainActivity.class).setup(saved);
        Intent next = shadowOf(app).getNextStartedActivity();
        // Drops other launches until ConfirmLockPinActivity, and a null at the end of the queue
        // fails the assert.
        while (next != null && !ConfirmLockPinActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
    }

    @Test
    public void usageAccessRequestShowsTheMakersGuide() throws Exception {
        install("com.example.notes", "Example Notes");
        setUpLock();
        ShadowBuild.setManufacturer("HUAWEI");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        Robolectric.buildActivity(AppLockMainActivity.class).setup();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the launches triggered by the positive button run.
        idle(300);
        // Huawei's guide opens over the system's usage access list.
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonAnimGuideEnableDialogActivity.class.getName(), guide.getComponent().getClassName());
        // The guide is queued before the settings screen, so the order of these two reads matters.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        View root = Robolectric.buildActivity(CommonAnimGuideEnableDialogActivity.class, guide).setup().get()
                .getWindow().getDecorView();
        // The guide must show dialog_msg_find_and_enable formatted with the app name.
        assertNotNull(withText(root, app.getString(R.string.dialog_msg_find_and_enable, app.getString(R.string.app_name))));
    }

    @Test
    public void lockedAppInFrontAsksForPin() throws Exception {
        install("com.example.notes", "Example Notes");
        setUpLock();
        // Set-up ends on the security question and starts the lock service.
        assertEquals(SecurityQuestionActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Other services may be started before the monitor, so they are skipped.
        Intent start = shadowOf(app).getNextStartedService();
        while (start != null && !AppLockMonitorService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(app).getNextStartedService();
        }
        assertNotNull(start);
        assertEquals("start_monitor", start.getAction());

        // The user grants usage access and opens the locked app.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Records the locked package's activity coming to the front one second ago, which the
        // monitor reads once usage access is allowed.
        shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent(ShadowUsageStatsManager.EventBuilder
                .buildEvent().setEventType(UsageEvents.Event.ACTIVITY_RESUMED)
                .setTimeStamp(System.currentTimeMillis() - 1000).setPackage("com.example.notes")
                .setClass("com.example.notes.Main").build());

        // Runs start id 1 with flags 0; the stop command at the end uses id 2.
        ServiceController<AppLockMonitorService> service =
                Robolectric.buildService(AppLockMonitorService.class, start).create().startCommand(0, 1);
        // A one-element array lets the lambda keep the intent it polls, because locals captured by
        // a lambda must be effectively final.
        Intent[] lock = new Intent[1];
        waitFor(() -> (lock[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(AppLockingActivity.class.getName(), lock[0].getComponent().getClassName());
        assertEquals("com.example.notes", lock[0].getStringExtra("package_name"));

        AppLockingActivity screen = Robolectric.buildActivity(AppLockingActivity.class, lock[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(screen.lockingView.dialPad, "2468");
        // Three seconds let the wrong-PIN handling finish: the screen stays open and the
        // wrong-attempt count reaches 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(screen.isFinishing());
        assertEquals(1, AppLockOverlayHelper.getInstance(app).getWrongAttempts());

        // The right PIN finishes the screen and sets the monitor's skipLocking flag.
        tap(screen.lockingView.dialPad, "1357");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertTrue(service.get().monitor.skipLocking);

        // Sends "stop_monitor" as start id 2 before destroying the service.
        service.withIntent(new Intent(app, AppLockMonitorService.class).setAction("stop_monitor"))
                .startCommand(0, 2).destroy();
    }

    /** The phone's front camera. Robolectric's gives an empty picture, so this one gives a 30x40 frame. */
    @Implements(Camera.class)
    public static class FrontCamera extends ShadowCamera {
        /**
         * Passed back to the jpeg callback with the frame.
         */
        @RealObject Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            // Encodes a blank 30x40 ARGB bitmap as a JPEG at quality 90; only the jpeg callback is
            // invoked, and shutter and raw are ignored.
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, frame);
            jpeg.onPictureTaken(frame.toByteArray(), camera);
        }
    }

    @Test
    @Config(shadows = FrontCamera.class)
    public void wrongPinFilesBreakInReport() throws Exception {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registers camera 0 as front-facing so that the break-in capture finds a front camera.
        ShadowCamera.addCameraInfo(0, front);
        install("com.example.notes", "Example Notes");
        setUpLock();
        BreakInAlertSettingActivity settings = Robolectric.buildActivity(BreakInAlertSettingActivity.class).setup().get();
        // Taps the break-in alert item in the settings screen before any PIN is entered.
        withText(settings.getWindow().getDecorView(), app.getString(R.string.item_text_break_in_alert)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The locking screen over the locked app, as the lock service opens it.
        AppLockingActivity screen = Robolectric.buildActivity(AppLockingActivity.class,
                new Intent(app, AppLockingActivity.class).putExtra("package_name", "com.example.notes")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(screen.lockingView.dialPad, "2468");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(screen.isFinishing());
        // The saver files the report only once the photo is written.
        waitFor(() -> DatabaseUtils.queryNumEntries(AppLockDatabase.getInstance(app).getReadableDatabase(), "break_in_report") > 0);
        File dir = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BreakInReports");
        // The first saved file must decode to width 30, which is the width FrontCamera produces.
        assertEquals(30, BitmapFactory.decodeFile(dir.listFiles()[0].getPath()).getWidth());

        BreakInAlertListActivity alerts = Robolectric.buildActivity(BreakInAlertListActivity.class).setup().get();
        View root = alerts.getWindow().getDecorView();
        // The list row names the tried PIN 2468.
        String tried = app.getString(R.string.break_in_alert_attempt_code_pin, "2468");
        waitFor(() -> withText(root, tried) != null);
        withText(root, tried).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        View shown = Robolectric.buildActivity(BreakInAlertDetailActivity.class, detail).setup().get().getWindow().getDecorView();
        assertNotNull(findText(shown, "Someone tried to open Example Notes"));
    }

    @Test
    public void securityAnswerResetsPin() throws Exception {
        install("com.example.notes", "Example Notes");
        setUpLock();
        // The first launch after set-up is the security question screen.
        Intent next = shadowOf(app).getNextStartedActivity();
        SecurityQuestionActivity question = Robolectric.buildActivity(SecurityQuestionActivity.class, next).setup().get();
        question.answerView.setText("Rex");
        question.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the launch that saving the answer triggers, so later reads start from the locking
        // screen's launches.
        shadowOf(app).getNextStartedActivity();

        // The PIN is forgotten: "forgot password" on the locking screen asks the question.
        AppLockingActivity screen = Robolectric.buildActivity(AppLockingActivity.class,
                new Intent(app, AppLockingActivity.class).putExtra("package_name", "com.example.notes")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The more button opens a popup, and the "forgot password" item is searched only inside
        // its container.
        screen.lockingView.titleBar.moreButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        withText(screen.lockingView.titleBar.popupContainer, app.getString(R.string.item_title_forget_password)).performClick();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(AppLockResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        AppLockResetPasswordActivity reset = Robolectric.buildActivity(AppLockResetPasswordActivity.class, next).setup().get();
        reset.answerEditText.setText("Cat");
        reset.findViewById(R.id.btn_confirm).performClick();
        // "Cat" is a wrong answer, so the reset screen stays open.
        assertFalse(reset.isFinishing());
        reset.answerEditText.setText("rex");
        reset.findViewById(R.id.btn_confirm).performClick();
        // "rex" differs from the stored "Rex" only in case and is accepted.
        assertTrue(reset.isFinishing());

        next = shadowOf(app).getNextStartedActivity();
        assertEquals(ChooseLockPinActivity.class.getName(), next.getComponent().getClassName());
        ChooseLockPinActivity pin = Robolectric.buildActivity(ChooseLockPinActivity.class, next).setup().get();
        // The new PIN 2580 is entered twice, each time followed by '#'.
        tap(pin.dialView, "2580#");
        tap(pin.dialView, "2580#");
        assertTrue(pin.isFinishing());
        // The preference "pin_code_hash" in "app_lock" must hold HashUtils.hash of "2580", so the
        // stored value is the hash rather than the digits.
        assertEquals(HashUtils.hash("2580"),
                app.getSharedPreferences("app_lock", Context.MODE_PRIVATE).getString("pin_code_hash", null));
    }
}
