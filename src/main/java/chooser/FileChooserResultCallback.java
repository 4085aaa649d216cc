/*
 * Takes the activity's pending file callback and clears it. It then passes the callback the URIs
 * that the platform parses from the picker's result code and intent.
 */
package chooser;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import ora.lib.oblebex.ui.activity.WebBrowserActivity;

/** Hands the files picked for a page's file input back to the page (none when cancelled). */
public final class FileChooserResultCallback implements ActivityResultCallback<ActivityResult> {
    public final WebBrowserActivity activity;

    public FileChooserResultCallback(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        ValueCallback<Uri[]> callback = activity.filePathCallback;
        // With no callback pending, the result is dropped.
        if (callback == null) {
            return;
        }
        // The callback is cleared before it is called, so it gets one value and a later result
        // finds nothing pending.
        activity.filePathCallback = null;
        callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.getResultCode(), result.getData()));
    }
}
