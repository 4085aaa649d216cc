package link;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

/** A tapped link, picked by kind. Kind 2: the SD card permission dialog's guide video link opens the URL. */
public final class LinkClickAction implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final String url;

    public LinkClickAction(int kind, Object owner, String url) {
        this.kind = kind;
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = (Fragment) owner;
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
            // No app can open the link.
        }
    }
}
