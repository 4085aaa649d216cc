/*
 * Runs a full antivirus scan in Robolectric and checks that an installed package on the malware
 * pattern list is reported as a risk. The test gives the app a private directory as external
 * storage, installs the package and opens the main antivirus screen. It then polls until the
 * threat state label shows the danger text. Finally it reads the presenter's risk result and walks
 * all four of its entry lists, recording every threat so a failure message shows what was found
 * instead.
 */
package ora.lib.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Apps.app;
import static testsupport.Apps.install;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;

import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import antivirus.security.clean.master.battery.ora.R;
import app.id.ItemLists;
import ora.lib.antivirus.model.RiskThreatData;
import ora.lib.antivirus.model.ThreatData;
import ora.lib.antivirus.ui.activity.AntivirusMainActivity;
import ora.lib.antivirus.ui.presenter.AntivirusMainPresenter;

/** A scan reports an installed app that the pattern list names as malware. */
@RunWith(RobolectricTestRunner.class)
public class AntivirusScreenTest {

    @Test
    public void scanReportsAppOnPatternList() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        // The directory sits under the app's files dir so it exists on Robolectric's file system,
        // and mkdirs must run before it is registered as external storage.
        File sdcard = new File(context.getFilesDir(), "sdcard");
        sdcard.mkdirs();
        ShadowEnvironment.addExternalDir(sdcard.getAbsolutePath());
        // "test.virus.sample" is the package the scan must flag.
        install(context, app("test.virus.sample", "Virus Sample"), false);

        AntivirusMainActivity screen = Robolectric.buildActivity(AntivirusMainActivity.class).setup().get();
        TextView state = screen.findViewById(R.id.tv_threat_state);
        String danger = context.getString(R.string.text_threat_danger);
        // Polls at most 100 times and stops as soon as the label matches, so a scan that never
        // reaches danger falls through to the assert with the last text shown.
        for (int i = 0; i < 100 && !danger.contentEquals(state.getText()); i++) {
            idle(500);
        }
        assertEquals(danger, state.getText().toString());
        // The result spreads threats over four lists and the flagged app may sit in any of them,
        // so every list is checked.
        ItemLists result = ((AntivirusMainPresenter) screen.presenterHolder.getPresenter()).getRiskResult();
        StringBuilder found = new StringBuilder();
        boolean reported = false;
        for (java.util.List<?> list : java.util.Arrays.asList(
                result.entries, result.extraEntries, result.pendingEntries, result.retainedEntries)) {
            for (Object threat : list) {
                // Each element is cast to ThreatData, so an element of another type throws
                // ClassCastException here instead of failing the assert.
                found.append(threat.getClass().getSimpleName()).append(' ').append(((ThreatData) threat).name).append(' ')
                        .append(((ThreatData) threat).target).append('|');
                // With |= one match in any list is enough, and later threats that do not match
                // cannot clear it.
                reported |= threat instanceof RiskThreatData
                        && "test.virus.sample".equals(((RiskThreatData) threat).getPackageName());
            }
        }
        // The message holds one "ClassName name target|" entry per threat, so an empty message
        // means the scan found nothing.
        assertTrue(found.toString(), reported);
    }
}
