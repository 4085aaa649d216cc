/*
 * Click handler for one album row. When every photo in the album is cleaned it opens the recycle
 * bin screen, and otherwise the operation screen. Either way it passes the album id as the
 * album_id extra, then finishes the fragment's activity.
 */
package lornetia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import ora.lib.fenbevex.ui.activity.FenbeVexOperationActivity;
import ora.lib.fenbevex.ui.activity.FenbeVexRecycleBinActivity;

import fenbevex.model.PhotoAlbum;

public final class FenbeVexAlbumClickListener implements View.OnClickListener {

    public final Context context;

    public final PhotoAlbum album;
    public final LorneTiaFragment fragment;

    public FenbeVexAlbumClickListener(LorneTiaFragment lorneTiaFragment, PhotoAlbum photoAlbum, Context context) {
        this.fragment = lorneTiaFragment;
        this.album = photoAlbum;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        PhotoAlbum photoAlbum = this.album;
        int totalCount = photoAlbum.getTotalCount();
        int cleanPhotoCount = photoAlbum.getCleanedCount();
        Context context = this.context;
        // Equal counts route to the recycle bin: 40 of 40 cleaned opens it, while 38 of 40 opens
        // the operation screen.
        if (totalCount == cleanPhotoCount) {
            Intent recycleBinIntent = new Intent(context, FenbeVexRecycleBinActivity.class);
            recycleBinIntent.putExtra("album_id", photoAlbum.getId());
            context.startActivity(recycleBinIntent);
        } else {
            Intent operationIntent = new Intent(context, FenbeVexOperationActivity.class);
            operationIntent.putExtra("album_id", photoAlbum.getId());
            context.startActivity(operationIntent);
        }
        Activity activity = this.fragment.getActivity();
        // getActivity returns null once the fragment is detached, so finish is skipped then while
        // the new screen still starts.
        if (activity != null) {
            activity.finish();
        }
    }
}
