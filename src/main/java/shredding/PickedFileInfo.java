package shredding;

import android.net.Uri;

import shredmodel.ShredFileInfo;

/**
 * A file the user picked for shredding, known by the Uri the picker gave. Its path starts as that
 * Uri's text, so that one pick is listed once.
 */
public class PickedFileInfo extends ShredFileInfo {
    public PickedFileInfo(Uri uri) {
        this.uri = uri;
        this.path = uri == null ? null : uri.toString();
    }
}
