package ora.lib.emptyfolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;
import static testsupport.Storage.grantAllFilesAccess;
import static testsupport.Storage.sharedStorage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;


import antivirus.security.clean.master.battery.ora.R;
import com.welvelix.common.ui.view.TitleBar;
import ora.lib.emptyfolder.ui.activity.EmptyFolderMainActivity;
import ora.lib.emptyfolder.ui.activity.EmptyFolderSettingsActivity;

/**
 * In the empty folder cleaner's settings the user turns on the scan of the folders Android creates; the screen asks
 * for the Android/data folder through the system folder picker, keeps the granted folder and the setting.
 */
@RunWith(RobolectricTestRunner.class)
public class EmptyFolderSettingsScreenTest {

    private static final String ANDROID_DATA_TREE =
            "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata";

    @Test
    public void turnsOnAndroidFolderScanWithFolderGrant() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        sharedStorage(context);
        grantAllFilesAccess(context);

        // The settings button of the cleaner's title bar opens the settings screen.
        EmptyFolderMainActivity main = Robolectric.buildActivity(EmptyFolderMainActivity.class).setup().get();
        idle(300);
        ((TitleBar) main.findViewById(R.id.title_bar)).buttonsView.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(EmptyFolderSettingsActivity.class.getName(), open.getComponent().getClassName());
        EmptyFolderSettingsActivity settings = Robolectric.buildActivity(EmptyFolderSettingsActivity.class, open)
                .setup().get();
        assertFalse(settings.androidFolderItem.getToggleButtonStatus());

        // The user turns the switch on and grants access in the dialog that follows.
        settings.androidFolderItem.performClick();
        idle(300);
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("GrantPermissionDialogFragment");
        assertNotNull(dialog);
        dialog.getDialog().findViewById(R.id.btn_positive).performClick();
        idle(300);
        ShadowActivity.IntentForResult picker = shadowOf(settings).getNextStartedActivityForResult();
        assertNotNull(picker);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        assertEquals(43, picker.requestCode);

        // The system folder picker returns the Android/data folder.
        Uri tree = Uri.parse(ANDROID_DATA_TREE);
        shadowOf(settings).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(tree));
        idle(300);
        assertEquals(1, settings.getContentResolver().getPersistedUriPermissions().size());
        assertEquals(tree, settings.getContentResolver().getPersistedUriPermissions().get(0).getUri());

        // The setting is kept: the settings screen opened again shows the switch on.
        settings.finish();
        EmptyFolderSettingsActivity again = Robolectric.buildActivity(EmptyFolderSettingsActivity.class).setup().get();
        assertTrue(again.androidFolderItem.getToggleButtonStatus());
    }
}
