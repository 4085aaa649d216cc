package ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.findText;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;
import static testsupport.Storage.grantAllFilesAccess;
import static testsupport.Storage.sharedStorage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ad.appopen.AdManager;
import ads.preload.AdPreloader;
import ads.preload.AppOpenAdPreloader;
import ads.preload.InterstitialAdPreloader;
import ads.preload.NativeAdPreloader;
import com.google.android.gms.ads.AdActivity;
import antivirus.security.clean.master.battery.ora.R;
import com.welvelix.common.ui.view.TitleBar;
import ora.lib.ads.ui.activity.NativeAppOpenActivity;
import ora.lib.emptyfolder.ui.activity.CleanEmptyFolderActivity;
import ora.lib.emptyfolder.ui.activity.EmptyFolderMainActivity;
import ora.lib.main.ui.activity.LandingActivity;
import ora.security.ui.activity.MainActivity;
import imageloader.ImageLoader;
import x40.AdFreeChecker;
import xp.LicenseStatusChangedEvent;

/**
 * Ads from the program's start, with the ad network stand-in (a load delivers a placeholder ad
 * that says it is an ad; a full-screen one is shown over the screen and closes): the landing
 * screen's app-open ad, the native ad card on a result page, the interstitial on leaving the
 * result page, and none of them for a paid user.
 */
@RunWith(RobolectricTestRunner.class)
public class AdFlowScreenTest {
    private static final String AD_TEXT = "Ad (placeholder)";
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        // Android creates the manifest's content providers as the process starts; Robolectric
        // leaves that to the test. This one gives the process lifecycle that tells the ad code the
        // app is in the foreground.
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class,
                context.getPackageName() + ".lifecycle-process");
        // The ad coordinator is process-wide: when an earlier test's app start ended before the ad
        // SDK finished starting, start it again as a fresh process would.
        AdManager ads = AdManager.getInstance();
        if (ads.canInitialize && !ads.initialized) {
            ads.hasStartedLoading = false;
            ads.startLoading();
        }
        // Interstitial intervals count from the last one shown in this process (the ad
        // coordinator is a process-wide singleton kept between tests).
        app.ads.AdManager coordinator = app.ads.AdManager.instance;
        if (coordinator != null) {
            coordinator.lastInterstitialTime = 0L;
            coordinator.sceneLastInterstitialTime.clear();
        }
    }

    @After
    public void tearDown() throws Exception {
        // The licence state is process-wide: back to free for the next test.
        ImageLoader.getDefault().post(new LicenseStatusChangedEvent(false));
        // The screens close, so the app goes to the background as the next test starts.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        idle(1000);
        // Ads preloaded here are not left for later tests (the preloaders are process-wide).
        for (java.util.Map<String, ? extends AdPreloader> loaders : List.of(AppOpenAdPreloader.LOADERS,
                InterstitialAdPreloader.LOADERS, NativeAdPreloader.LOADERS)) {
            for (AdPreloader loader : loaders.values()) {
                loader.destroy();
            }
            loaders.clear();
        }
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /**
     * The full-screen placeholder ad that the app started, brought on screen as Android would, or
     * null.
     */
    private AdActivity shownAd() {
        Context context = RuntimeEnvironment.getApplication();
        Intent next = shadowOf((android.app.Application) context).peekNextStartedActivity();
        if (next == null || !AdActivity.class.getName().equals(next.getComponent().getClassName())) {
            return null;
        }
        shadowOf((android.app.Application) context).getNextStartedActivity();
        AdActivity ad = open(AdActivity.class, next);
        assertNotNull(findText(ad.getWindow().getDecorView(), AD_TEXT));
        return ad;
    }

    private AdActivity waitForAd() throws InterruptedException {
        AdActivity ad = shownAd();
        for (int i = 0; i < 60 && ad == null; i++) {
            idle(200);
            ad = shownAd();
        }
        assertNotNull(ad);
        return ad;
    }

    /** The user closes the ad with its Close text. */
    private static void closeAd(AdActivity ad) throws InterruptedException {
        findText(ad.getWindow().getDecorView(), "Close").performClick();
        idle(500);
        assertTrue(ad.isFinishing());
    }

    /** Not the first launch: the engine screen was gone through once. */
    private LandingActivity launchAgain(Context context) {
        context.getSharedPreferences("main", 0).edit().putInt("launch_times", 1)
                .putBoolean("should_show_init_engine", false).commit();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return open(LandingActivity.class, launch);
    }

    /** The back arrow in the result page's title bar. */
    private static View backArrow(CleanEmptyFolderActivity clean) {
        return ((TitleBar) clean.fragment.getView().findViewById(R.id.title_bar)).backView;
    }

    /** Cleans one empty folder: the cleaner's screen, before its result page. */
    private ActivityController<CleanEmptyFolderActivity> cleanEmptyFolder(Context context) throws Exception {
        File sdcard = sharedStorage(context);
        grantAllFilesAccess(context);
        File emptyFolder = new File(sdcard, "OldCamera");
        emptyFolder.mkdirs();
        assertTrue(emptyFolder.isDirectory());
        EmptyFolderMainActivity scan = open(EmptyFolderMainActivity.class, null);
        View cleanButton = scan.findViewById(R.id.btn_clean);
        for (int i = 0; i < 50 && cleanButton.getVisibility() != View.VISIBLE; i++) {
            idle(200);
        }
        cleanButton.performClick();
        Intent next = shadowOf(scan).getNextStartedActivity();
        ActivityController<CleanEmptyFolderActivity> clean =
                Robolectric.buildActivity(CleanEmptyFolderActivity.class, next).setup();
        screens.add(clean);
        return clean;
    }

    /** Waits for the result page of the cleaner. */
    private static void waitForResultPage(CleanEmptyFolderActivity clean) throws InterruptedException {
        for (int i = 0; i < 60 && (clean.fragment == null || clean.fragment.resultView == null); i++) {
            idle(200);
        }
        assertNotNull(clean.fragment);
        assertNotNull(clean.fragment.resultView);
    }

    @Test
    public void appOpenAdShowsAndClosesIntoMainScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LandingActivity landing = launchAgain(context);
        AdActivity ad = waitForAd();
        assertNull(shadowOf(landing).peekNextStartedActivity());

        closeAd(ad);
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(landing.isFinishing());
    }

    @Test
    public void nativeAppOpenAdOutlivesConfigurationChangeAndLandingWaitsForClose() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The ads debug screen's "Force Native AppOpen" switch.
        context.getSharedPreferences("ad_config", 0).edit().putBoolean("force_native_app_open", true).commit();
        LandingActivity landing = launchAgain(context);
        Intent next = null;
        for (int i = 0; i < 100 && (next = shadowOf(landing).getNextStartedActivity()) == null; i++) {
            idle(200);
        }
        assertEquals(NativeAppOpenActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<NativeAppOpenActivity> ad = Robolectric.buildActivity(NativeAppOpenActivity.class, next).setup();
        // A configuration change (dark mode, a turn on a tablet): Android saves the ad screen and
        // makes it anew.
        Bundle saved = new Bundle();
        ad.pause().stop().saveInstanceState(saved);
        ReflectionHelpers.setField(ad.get(), "mChangingConfigurations", true);
        ad.destroy();
        ad = Robolectric.buildActivity(NativeAppOpenActivity.class, next).setup(saved);
        idle(3500);
        assertNull(shadowOf(landing).peekNextStartedActivity());
        assertFalse(landing.isFinishing());

        ad.get().topBar.findViewById(R.id.v_content).performClick();
        ad.pause().stop().destroy();
        next = shadowOf(landing).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void resultPageShowsNativeAdCardAndLeavingItShowsInterstitial() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        launchAgain(context);
        closeAd(waitForAd());
        // Within the app's global interstitial interval (30 s from the process start), so the
        // result page comes without the interstitial before it (scene I_TRB_EmptyFolder).
        CleanEmptyFolderActivity clean = cleanEmptyFolder(context).get();
        waitForResultPage(clean);
        View cards = clean.fragment.resultView;
        for (int i = 0; i < 30 && findText(cards, AD_TEXT) == null; i++) {
            idle(200);
        }
        assertNotNull(findText(cards, AD_TEXT));

        // A while later the user leaves the result page with the title bar's back arrow: the
        // interstitial of scene I_TRA_EmptyFolder shows after its short loading dialog.
        idle(31000);
        backArrow(clean).performClick();
        closeAd(waitForAd());
        assertTrue(clean.isFinishing());
    }

    @Test
    public void interstitialBeforeResultPageThenResultOnReturn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        launchAgain(context);
        closeAd(waitForAd());
        // Past the global interstitial interval: the interstitial of scene I_TRB_EmptyFolder
        // shows before the result page, which comes once the cleaner's screen is back in front.
        idle(31000);
        ActivityController<CleanEmptyFolderActivity> cleaner = cleanEmptyFolder(context);
        CleanEmptyFolderActivity clean = cleaner.get();
        AdActivity ad = waitForAd();
        cleaner.pause();
        assertTrue(clean.fragment == null || clean.fragment.resultView == null);
        closeAd(ad);
        cleaner.resume();
        waitForResultPage(clean);

        // After that ad, leaving the result page shows no second one.
        idle(31000);
        backArrow(clean).performClick();
        idle(4000);
        assertNull(shownAd());
        assertTrue(clean.isFinishing());
    }

    @Test
    public void paidUserSeesNoAds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The licence side reports a paid licence (test-only: no licence is ever verified in the app).
        ImageLoader.getDefault().post(new LicenseStatusChangedEvent(true));
        assertTrue(AdFreeChecker.isAdFree());

        LandingActivity landing = launchAgain(context);
        for (int i = 0; i < 60 && shadowOf(landing).peekNextStartedActivity() == null; i++) {
            idle(200);
        }
        assertNull(shownAd());
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        CleanEmptyFolderActivity clean = cleanEmptyFolder(context).get();
        waitForResultPage(clean);
        idle(3000);
        assertNull(findText(clean.fragment.resultView, AD_TEXT));
        idle(31000);
        backArrow(clean).performClick();
        idle(4000);
        assertNull(shownAd());
        assertTrue(clean.isFinishing());
    }
}
