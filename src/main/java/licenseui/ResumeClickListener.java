package licenseui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.core.ThLogger;

/**
 * The "Resume" button of the paused-subscription dialog: opens the subscription's page in Google
 * Play, where the user resumes it. The licence comes back only when Play reports it again.
 */
public final class ResumeClickListener implements DialogInterface.OnClickListener {
    private static final ThLogger LOG = new ThLogger("ResumeClickListener");
    public final Activity activity;
    public final String skuId;

    public ResumeClickListener(Activity activity, String skuId) {
        this.activity = activity;
        this.skuId = skuId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri.Builder uri = Uri.parse("https://play.google.com/store/account/subscriptions").buildUpon();
        if (skuId != null) {
            uri.appendQueryParameter("sku", skuId);
        }
        uri.appendQueryParameter("package", activity.getPackageName());
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri.build()));
        } catch (ActivityNotFoundException e) {
            LOG.error("No app to open the subscription page", e);
        }
    }
}
