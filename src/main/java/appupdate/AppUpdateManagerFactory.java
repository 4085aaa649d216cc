package appupdate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts the app's update from the "update" button of the flexible update dialog: the update comes
 * from the store, so the app's store page is opened (the web page if no store app is installed).
 */
public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static Updater create(Context context) {
        return new Updater(context);
    }

    public static final class Updater {
        public final Context context;

        Updater(Context context) {
            this.context = context;
        }

        public void startUpdate() {
            String packageName = context.getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(web);
            }
        }
    }
}
