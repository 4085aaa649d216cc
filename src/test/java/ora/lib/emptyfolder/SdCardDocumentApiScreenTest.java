/*
 * Tests the SD card guide end to end: dialog, how-to page, system folder picker, then what the
 * guide stores. A Robolectric shadow adds a card folder to the app's external files folders. A
 * fake external storage documents provider maps document ids to files under that same folder. Both
 * read static fields that mountCard sets, so mountCard must run before pickTree in each test. Each
 * test drives pickTree with a chosen tree URI and checks the preferences, persisted grants and
 * files that result.
 */
package ora.lib.emptyfolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;
import static testsupport.Storage.sharedStorage;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import ora.lib.emptyfolder.ui.activity.sd.HowToEnableDocumentApiPermissionActivity;
import ora.lib.emptyfolder.ui.activity.sd.RequireDocumentApiForSDCardActivity;

/**
 * The SD card guide asks the user, through the system folder picker, for the SD card's root folder and keeps the
 * granted tree URI, so the empty folder cleaner can write on the card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SdCardDocumentApiScreenTest.SdCardVolumeContext.class)
public class SdCardDocumentApiScreenTest {

    /**
     * The provider is registered under this authority, so tree and document URIs built with it
     * reach SdCardDocumentsProvider.
     */
    private static final String AUTHORITY = "com.android.externalstorage.documents";
    /**
     * Root document id of the card; file() strips exactly this many characters from every id, so
     * "1234-5678:Music" maps to the card's "Music" folder.
     */
    private static final String SD_ROOT_ID = "1234-5678:";

    /** A device with a removable SD card: its app folder is the second of the app's external files folders. */
    @Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
    public static class SdCardVolumeContext extends ShadowContextImpl {
        /**
         * Null means no card is mounted, and the shadow then returns the platform's folders
         * unchanged.
         */
        static File card;

        @Implementation
        @Override
        protected File[] getExternalFilesDirs(String type) {
            // With a card mounted, the platform folders come first and the card's app folder is
            // appended last. For example, one platform folder becomes an array of two, with the
            // card's folder at index 1.
            File[] dirs = super.getExternalFilesDirs(type);
            if (card == null) {
                return dirs;
            }
            File[] all = Arrays.copyOf(dirs, dirs.length + 1);
            all[dirs.length] = cardFilesDir();
            return all;
        }

        /**
         * Builds the card's app folder as card/Android/data/<package>/files; mountCard uses this
         * same path to mark the card mounted.
         */
        static File cardFilesDir() {
            return new File(card, "Android/data/" + RuntimeEnvironment.getApplication().getPackageName() + "/files");
        }
    }

    /**
     * The device's external storage documents provider, for the SD card only (the picker's grant points there): it
     * answers the document calls that DocumentFile makes (create, query, delete) with files under the card's folder.
     */
    public static class SdCardDocumentsProvider extends ContentProvider {
        /**
         * Set by mountCard to the card folder; every document id resolves to a file relative to
         * it.
         */
        static File root;

        /**
         * Works for plain document URIs and for tree-based ones, since getDocumentId reads the
         * document part in both.
         */
        private static File file(Uri uri) {
            String id = DocumentsContract.getDocumentId(uri);
            return new File(root, id.substring(SD_ROOT_ID.length()));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * DocumentsContract sends create and delete to the provider as call methods, with the
         * target URI in EXTRA_URI. Any other method gets an empty Bundle back.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Uri uri = extras.getParcelable(DocumentsContract.EXTRA_URI);
            Bundle out = new Bundle();
            if ("android:createDocument".equals(method)) {
                // A document in the card's root folder has the id "1234-5678:name", one in a
                // folder below it "1234-5678:folder/name".
                String parent = DocumentsContract.getDocumentId(uri);
                // For example, parent "1234-5678:Music" with display name "x" gives
                // "1234-5678:Music/x", while root parent "1234-5678:" gives "1234-5678:x".
                String id = parent + (parent.endsWith(":") ? "" : "/") + extras.getString(Document.COLUMN_DISPLAY_NAME);
                // Building under the tree keeps the new document inside the granted tree, so later
                // calls on it carry the same grant.
                Uri created = DocumentsContract.buildDocumentUriUsingTree(uri, id);
                try {
                    file(created).createNewFile();
                } catch (IOException e) {
                    // call cannot throw a checked exception, so the IOException is wrapped.
                    throw new IllegalStateException(e);
                }
                // The caller reads the new document's URI from this key; the requested MIME type
                // is not looked at.
                out.putParcelable(DocumentsContract.EXTRA_URI, created);
            } else if ("android:deleteDocument".equals(method)) {
                // The result of delete is not checked, and the empty Bundle is returned either
                // way.
                file(uri).delete();
            }
            return out;
        }

        /**
         * An existence check sees a missing file as an empty cursor and an existing one as a
         * single row.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (file(uri).exists()) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Only the id and MIME type columns get values, and every existing document
                    // reports "text/plain"; any other requested column is null.
                    row[i] = Document.COLUMN_DOCUMENT_ID.equals(projection[i]) ? DocumentsContract.getDocumentId(uri)
                            : Document.COLUMN_MIME_TYPE.equals(projection[i]) ? "text/plain" : null;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * ContentProvider declares these methods abstract, so they must be present; here they
         * answer null or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** A mounted SD card, served by the documents provider. */
    private static File mountCard(Context context) {
        sharedStorage(context);
        File card = new File(context.getFilesDir(), "card");
        // mkdirs returns false when the folder already exists, so this also checks that the test
        // starts without a card folder.
        assertTrue(card.mkdirs());
        ShadowEnvironment.addExternalDir(card.getAbsolutePath());
        // The provider's documents and the shadow's app folder point at one card folder, so the
        // guide's writes and the test's checks see the same files.
        SdCardDocumentsProvider.root = card;
        SdCardVolumeContext.card = card;
        // Must follow the assignment above: cardFilesDir reads card, and with card unset it would
        // name a different path.
        ShadowEnvironment.setExternalStorageState(SdCardVolumeContext.cardFilesDir(), Environment.MEDIA_MOUNTED);
        // Creates the provider under AUTHORITY so that resolver calls on the card's URIs reach it.
        Robolectric.buildContentProvider(SdCardDocumentsProvider.class).create(AUTHORITY);
        return card;
    }

    /** The guide's dialog, then the how-to page, then the system folder picker, where the user picks tree. */
    private static RequireDocumentApiForSDCardActivity pickTree(Context context, Uri tree) throws InterruptedException {
        Intent start = new Intent(context, RequireDocumentApiForSDCardActivity.class).putExtra("usage", 0);
        RequireDocumentApiForSDCardActivity guide = Robolectric.buildActivity(RequireDocumentApiForSDCardActivity.class,
                start).setup().get();
        idle(300);
        DialogFragment dialog = (DialogFragment) guide.getSupportFragmentManager()
                .findFragmentByTag("dialog_tag_request_sdcard_permission");
        assertNotNull(dialog);
        // android.R.id.button1 is the dialog's positive button.
        dialog.getDialog().findViewById(android.R.id.button1).performClick();
        idle(300);
        // The next pending start must be the how-to page, which checks that the how-to page comes
        // before the picker.
        ShadowActivity.IntentForResult howTo = shadowOf(guide).getNextStartedActivityForResult();
        assertEquals(HowToEnableDocumentApiPermissionActivity.class.getName(), howTo.intent.getComponent().getClassName());
        // Returning RESULT_OK from the how-to page is what leads the guide to start the folder
        // picker, asserted next.
        shadowOf(guide).receiveResult(howTo.intent, Activity.RESULT_OK, null);
        idle(300);
        ShadowActivity.IntentForResult picker = shadowOf(guide).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        // The picked tree arrives as the data of the result intent, as the system picker delivers
        // it.
        shadowOf(guide).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(tree));
        idle(300);
        return guide;
    }

    @Test
    public void keepsTheGrantedSdCardTree() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        mountCard(context);
        // The user picks the SD card's root folder.
        Uri tree = DocumentsContract.buildTreeDocumentUri(AUTHORITY, SD_ROOT_ID);
        RequireDocumentApiForSDCardActivity guide = pickTree(context, tree);
        // The granted tree is kept as a string under "sdcard_top_tree_url" in the "empty_folder"
        // preferences.
        assertEquals(tree.toString(), context.getSharedPreferences("empty_folder", 0)
                .getString("sdcard_top_tree_url", null));
        // The grant was also made persistent; only the first persisted entry is compared.
        assertEquals(tree, guide.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void leavesNothingInAFolderThatIsNotTheSdCardRoot() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        // The subfolder exists on the card, so the picked Music tree resolves to a real folder
        // through the provider.
        File music = new File(mountCard(context), "Music");
        assertTrue(music.mkdirs());
        // The user picks the card's Music folder instead of its root.
        pickTree(context, DocumentsContract.buildTreeDocumentUri(AUTHORITY, SD_ROOT_ID + "Music"));
        // A tree that is not the card's root leaves no stored URI behind.
        assertNull(context.getSharedPreferences("empty_folder", 0).getString("sdcard_top_tree_url", null));
        // The file that the check wrote there is gone again.
        assertEquals(0, music.list().length);
    }
}
