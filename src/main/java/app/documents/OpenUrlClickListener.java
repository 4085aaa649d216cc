/*
 * Click handler that opens its stored URL in whatever app handles ACTION_VIEW, started from the
 * owning dialog fragment.
 */
package app.documents;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import ora.lib.emptyfolder.ui.activity.sd.RequireDocumentApiForSDCardActivity;

public final class OpenUrlClickListener implements View.OnClickListener {
    public final RequireDocumentApiForSDCardActivity.SdCardPermissionDialog owner;
    public final String url;

    public OpenUrlClickListener(RequireDocumentApiForSDCardActivity.SdCardPermissionDialog owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.owner;
        Uri uri = Uri.parse(this.url);
        // If no installed app can handle the URI, startActivity throws ActivityNotFoundException,
        // which is not caught here.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
