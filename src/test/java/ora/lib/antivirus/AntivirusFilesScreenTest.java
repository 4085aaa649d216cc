package ora.lib.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Apps.app;
import static testsupport.Apps.install;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;
import static testsupport.Screens.visibleText;
import static testsupport.Storage.grantAllFilesAccess;
import static testsupport.Storage.sharedStorage;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import antivirus.security.clean.master.battery.ora.R;
import ora.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;
import ora.lib.antivirus.ui.activity.AntivirusMainActivity;
import ora.lib.antivirus.ui.activity.PrepareScanVirusActivity;

/**
 * Antivirus jobs: the deep scan (chosen on the engine-ready screen) reports an infected file in
 * storage, which the user removes; an infected app is uninstalled from its result row.
 */
@RunWith(RobolectricTestRunner.class)
public class AntivirusFilesScreenTest {
    private static final String VIRUS = "test.virus.sample";

    private Context context;
    private File sdcard;

    @Before
    public void setUp() {
        pauseFrames();
        context = RuntimeEnvironment.getApplication();
        sdcard = sharedStorage(context);
    }

    /** The row of the list that shows this text, or null. */
    private static View findRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static View waitForRow(RecyclerView list, String text) throws InterruptedException {
        for (int i = 0; i < 100 && findRow(list, text) == null; i++) {
            idle(300);
        }
        return findRow(list, text);
    }

    private static View waitForNoRow(RecyclerView list, String text) throws InterruptedException {
        for (int i = 0; i < 20 && findRow(list, text) != null; i++) {
            idle(300);
        }
        return findRow(list, text);
    }

    private static void clickPositive(AlertDialog dialog) throws InterruptedException {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(300);
    }

    /** The main entry's screen -> Scan -> the user chooses the deep scan: the scan screen. */
    private AntivirusMainActivity deepScan() throws InterruptedException {
        // The main entry's screen prepares the engine, then opens the engine-ready screen.
        PrepareScanVirusActivity prepare = Robolectric.buildActivity(PrepareScanVirusActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 40 && next == null; i++) {
            idle(300);
            next = shadowOf(prepare).getNextStartedActivity();
        }
        assertNotNull("engine ready screen opened", next);
        assertEquals(AntivirusEngineReadyActivity.class.getName(), next.getComponent().getClassName());

        // Scan -> the user chooses the deep scan.
        AntivirusEngineReadyActivity ready = Robolectric.buildActivity(AntivirusEngineReadyActivity.class, next).setup().get();
        ready.findViewById(R.id.btn_confirm).performClick();
        idle(300);
        DialogFragment choose = (DialogFragment) ready.getSupportFragmentManager()
                .findFragmentByTag("ChooseDeepScanDialogFragment");
        AlertDialog chooseDialog = (AlertDialog) choose.getDialog();
        assertEquals(context.getString(R.string.deep_scan),
                chooseDialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        clickPositive(chooseDialog);
        Intent scan = shadowOf(ready).getNextStartedActivity();
        assertEquals(AntivirusMainActivity.class.getName(), scan.getComponent().getClassName());

        return Robolectric.buildActivity(AntivirusMainActivity.class, scan).setup().get();
    }

    @Test
    public void deepScanReportsInfectedFileAndRemovesIt() throws Exception {
        // A file whose digest is on the pattern list lies in the downloads.
        File download = new File(sdcard, "Download");
        download.mkdirs();
        File infected = new File(download, "sample.bin");
        try (FileOutputStream out = new FileOutputStream(infected)) {
            out.write("ORA-SECURITY-ANTIVIRUS-TEST-FILE".getBytes(StandardCharsets.US_ASCII));
        }
        // The user has granted all files access.
        grantAllFilesAccess(context);

        AntivirusMainActivity screen = deepScan();
        RecyclerView threats = screen.findViewById(R.id.rv_threats);
        View row = waitForRow(threats, "sample.bin");
        assertNotNull("infected file reported", row);
        assertEquals("Test.File.Sample", ((TextView) row.findViewById(R.id.tv_sub_details)).getText().toString());

        // Remove -> confirm: the file is deleted and its row leaves the list.
        row.findViewById(R.id.btn_action).performClick();
        idle(300);
        DialogFragment confirm = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("ConfirmRemoveFileDialogFragment");
        clickPositive((AlertDialog) confirm.getDialog());
        assertFalse(infected.exists());
        assertNull("rows: " + screen.threatsAdapter.getItemCount(), waitForNoRow(threats, "sample.bin"));
    }

    @Test
    public void scrolledRowsKeepVirusNameAndRiskColour() throws Exception {
        // Ten infected files, USB debugging on and text on the clipboard: a risk list longer than
        // the screen, the files first and the two privacy risks last.
        File download = new File(sdcard, "Download");
        download.mkdirs();
        for (int i = 0; i < 10; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(download, "sample" + i + ".bin"))) {
                out.write("ORA-SECURITY-ANTIVIRUS-TEST-FILE".getBytes(StandardCharsets.US_ASCII));
            }
        }
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("note", "copied text"));
        grantAllFilesAccess(context);
        RecyclerView threats = deepScan().findViewById(R.id.rv_threats);
        assertNotNull(waitForRow(threats, context.getString(R.string.text_header_risk)));
        int red = ContextCompat.getColor(context, R.color.red_main);

        // The user scrolls down to the end: the privacy risks reuse rows that showed files.
        for (int i = 0; i < 100 && threats.canScrollVertically(1); i++) {
            threats.scrollBy(0, 40);
        }
        for (int id : new int[] {R.string.title_risk_usb_debugging, R.string.title_risk_clipboard}) {
            View row = findRow(threats, context.getString(id));
            assertNotNull(context.getString(id), row);
            assertNotEquals(red, ((TextView) row.findViewById(R.id.tv_title)).getCurrentTextColor());
        }
        // And back up: the files reuse rows that showed the risks, and still name the virus.
        for (int i = 0; i < 100 && threats.canScrollVertically(-1); i++) {
            threats.scrollBy(0, -40);
        }
        int shown = 0;
        for (int i = 0; i < 10; i++) {
            View row = findRow(threats, "sample" + i + ".bin");
            if (row != null) {
                shown++;
                assertNotNull("sample" + i + ".bin", visibleText(row, "Test.File.Sample"));
            }
        }
        assertTrue(shown > 0);
    }

    @Test
    public void infectedAppUninstalledFromItsRow() throws Exception {
        install(context, app(VIRUS, "Virus Sample"), false);

        AntivirusMainActivity screen = Robolectric.buildActivity(AntivirusMainActivity.class).setup().get();
        RecyclerView threats = screen.findViewById(R.id.rv_threats);
        View row = waitForRow(threats, "Virus Sample");
        assertNotNull("threat row shown", row);

        // Uninstall: the system's uninstall screen opens for the app.
        row.findViewById(R.id.btn_action).performClick();
        ShadowActivity.IntentForResult uninstall = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_DELETE, uninstall.intent.getAction());
        assertEquals(Uri.parse("package:" + VIRUS), uninstall.intent.getData());

        // The user confirms there: the app goes, the system says so, and the screen comes back.
        shadowOf(context.getPackageManager()).deletePackage(VIRUS);
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + VIRUS)));
        shadowOf(screen).receiveResult(uninstall.intent, Activity.RESULT_OK, null);
        assertNull("rows: " + screen.threatsAdapter.getItemCount(), waitForNoRow(threats, "Virus Sample"));
    }
}
