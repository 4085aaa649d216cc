/*
 * A single test builds the upgrade screen, where no prices come back from billing. It polls for
 * the price-failure dialog and checks that the dialog shows the load-failed title. Pressing its
 * positive button must finish the screen, and the app must report not ad-free both before and
 * after.
 */
package ora.lib.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.pauseFrames;
import static testsupport.Screens.showsText;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import ora.lib.main.ui.activity.AppLicenseUpgradeActivity;
import x40.AdFreeChecker;

/** The upgrade screen: Play answers no prices, so the screen says so and nothing becomes pro. */
@RunWith(RobolectricTestRunner.class)
public class LicenseUpgradeScreenTest {

    @Test
    public void unpaidBillingShowsPricesUnavailable() throws Exception {
        pauseFrames();
        AppLicenseUpgradeActivity screen = Robolectric.buildActivity(AppLicenseUpgradeActivity.class).setup().get();
        DialogFragment failed = null;
        // Up to 30 rounds of 200 ms looper time plus 50 ms real sleep for background billing work,
        // ending as soon as the failure fragment is attached.
        for (int i = 0; i < 30 && failed == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
            failed = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("GPPriceLaidFailedDialogFragment");
        }
        assertNotNull(failed);
        Dialog dialog = failed.getDialog();
        assertNotNull(dialog);
        assertTrue(showsText(dialog.getWindow().getDecorView(), screen.getString(
                antivirus.security.clean.master.battery.ora.R.string.title_price_load_failed)));
        assertFalse(AdFreeChecker.isAdFree());

        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(screen.isFinishing());
        assertFalse(AdFreeChecker.isAdFree());
    }
}
