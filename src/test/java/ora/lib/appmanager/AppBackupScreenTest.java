package ora.lib.appmanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Apps.app;
import static testsupport.Apps.install;
import static testsupport.Screens.clickableWithText;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;
import static testsupport.Storage.grantAllFilesAccess;
import static testsupport.Storage.sharedStorage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import antivirus.security.clean.master.battery.ora.R;
import ora.lib.appmanager.ui.activity.AppBackupManagerActivity;
import ora.lib.appmanager.ui.activity.AppManagerActivity;

/**
 * An installed app's APK is backed up from its info sheet, listed in the backup manager (whose info sheet tells when it
 * was made) and deleted there.
 */
@RunWith(RobolectricTestRunner.class)
public class AppBackupScreenTest {

    @Test
    public void backsUpAnAppListsAndDeletesTheBackup() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        File sdcard = sharedStorage(context);
        grantAllFilesAccess(context);

        // An installed, launchable app whose APK is a real file.
        byte[] apkBytes = new byte[20000];
        for (int i = 0; i < apkBytes.length; i++) {
            apkBytes[i] = (byte) i;
        }
        File apk = new File(context.getFilesDir(), "installed/notes/base.apk");
        apk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(apkBytes);
        }
        PackageInfo info = app("com.example.notes", "Example Notes");
        info.versionName = "1.0";
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        install(context, info, true);
        File backup = new File(sdcard, "AppBackup/Example Notes_1.0.apk");
        // What the system's APK parser reads from the backup file.
        shadowOf(context.getPackageManager()).setPackageArchiveInfo(backup.getAbsolutePath(), info);

        // The user opens the app's info sheet and taps "backup".
        AppManagerActivity screen = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        // Until loading ends, the sizes and last-used times redraw the list (a row tapped before the redraw
        // is laid out has no position and the tap is dropped), so the user taps once loading is over.
        View row = null;
        for (int i = 0; i < 50 && (row == null || screen.isLoading()); i++) {
            idle(200);
            row = clickableWithText(screen.getWindow().getDecorView(), "Example Notes");
        }
        idle(200);
        row = clickableWithText(screen.getWindow().getDecorView(), "Example Notes");
        assertNotNull(row);
        row.performClick();
        idle(200);
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AppInfoDialogFragment");
        sheet.getView().findViewById(R.id.v_backup_apk_row).performClick();
        // The result dialog shows only once the copy is done; the file exists (empty) as soon as it starts.
        for (int i = 0; i < 50 && screen.getSupportFragmentManager().findFragmentByTag("backup_apk_result_dialog") == null; i++) {
            idle(200);
        }
        idle(200);
        assertArrayEquals(apkBytes, Files.readAllBytes(backup.toPath()));
        // The backup was made in the afternoon, at 15:04:05.
        Calendar made = Calendar.getInstance();
        made.set(Calendar.HOUR_OF_DAY, 15);
        made.set(Calendar.MINUTE, 4);
        made.set(Calendar.SECOND, 5);
        made.set(Calendar.MILLISECOND, 0);
        assertTrue(backup.setLastModified(made.getTimeInMillis()));

        // The backup manager lists it; the user deletes it there.
        AppBackupManagerActivity manager = Robolectric.buildActivity(AppBackupManagerActivity.class).setup().get();
        View delete = null;
        for (int i = 0; i < 50 && delete == null; i++) {
            idle(200);
            View listed = clickableWithText(manager.getWindow().getDecorView(), "Example Notes");
            delete = listed == null ? null : listed.findViewById(R.id.btn_delete);
        }
        assertNotNull(delete);
        // Its info sheet tells when the backup was made.
        clickableWithText(manager.getWindow().getDecorView(), "Example Notes").performClick();
        idle(200);
        DialogFragment infoSheet = (DialogFragment) manager.getSupportFragmentManager().findFragmentByTag("backup_menu_dialog");
        assertEquals(new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(made.getTime()) + "  15:04:05",
                ((TextView) infoSheet.getView().findViewById(R.id.tv_backup_time)).getText().toString());
        infoSheet.dismiss();
        idle(200);
        delete.performClick();
        idle(200);
        DialogFragment confirm = (DialogFragment) manager.getSupportFragmentManager().findFragmentByTag("delete_confirm_dialog");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 50 && backup.exists(); i++) {
            idle(200);
        }
        assertFalse(backup.exists());
        for (int i = 0; i < 50 && clickableWithText(manager.getWindow().getDecorView(), "Example Notes") != null; i++) {
            idle(200);
        }
        assertTrue(clickableWithText(manager.getWindow().getDecorView(), "Example Notes") == null);
        assertTrue(apk.exists());
    }
}
