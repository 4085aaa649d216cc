/*
 * Opens the device's phone manager app, choosing the launch route by SDK level, and then places a
 * guide overlay on top. The same class also wraps DownloadController.applyPendingRemoves for
 * another caller. Before Android O it starts a safe center activity by explicit class name. From O
 * on it asks the package manager for a package's launch intent, and it does nothing if that
 * package has no launcher entry.
 */
package app.permission;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import com.welvelix.common.ui.activity.ThemedBaseActivity;

import app.browser.DownloadController;
import utils.PackageUtils;

/**
 * The constructor fixes kind. The Oppo constructor sets 0, which opens the safe center and then
 * the call log guide. The DownloadController constructor sets 1, which applies the downloads marked for removal.
 * The OppoPermissionUtil argument is not stored.
 */
public final class OppoSafeCenterRunnable implements Runnable{

    public final int kind;
    /**
     * Holds either a ThemedBaseActivity or a DownloadController, depending on which constructor
     * ran; run() casts it according to kind.
     */
    public final Object activity;

    public OppoSafeCenterRunnable(OppoPermissionUtil oppoPermissionUtil, ThemedBaseActivity activity) {
        this.kind = 0;
        this.activity = activity;
    }

    public OppoSafeCenterRunnable(DownloadController activity) {
        this.kind = 1;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch(this.kind){
            case 0:{
                // 手机管家
                ThemedBaseActivity activity = (ThemedBaseActivity) this.activity;
                try{
                    int i = Build.VERSION.SDK_INT;
                    if(i < Build.VERSION_CODES.O){
                        Intent intent = new Intent();
                        intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.FakeActivity");
                        activity.startActivity(intent);
                    }else{
                        try{
                            Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage("com.colors.phonemanager");
                            // getLaunchIntentForPackage returns null when the package is absent or
                            // has no launcher activity. That case skips the launch, but the guide
                            // overlay below still starts.
                            if(launchIntent != null){
                                launchIntent.setPackage("com.colors.phonemanager");
                                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(launchIntent);
                            }
                        }catch (ActivityNotFoundException e){
                            PackageUtils.LOG.error(null, e);
                        }
                    }

                }catch (Exception e){
                    OppoPermissionUtil.LOG.error("OppoPermissionUtil open safe center failed", e);
                    // Returning here means the guide overlay appears only when no exception
                    // escaped the launch step. An ActivityNotFoundException on O and later is
                    // caught by the inner try and does not stop the guide.
                    return;
                }
                // start call log guide
                Intent guideIntent = new Intent();
                guideIntent.setComponent(new ComponentName(activity.getPackageName(), "com.welvelix.common.permissionguide.activity.BlackBackgroundCommonGuideDialogActivity"));
                guideIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                guideIntent.putExtra("SayWhat", 50);
                try{
                    activity.startActivity(guideIntent);
                }catch (Exception e){
                    OppoPermissionUtil.LOG.error("OppoPermissionUtil perform CallItem failed", e);
                }
            }return;
            default:{
                ((DownloadController)this.activity).applyPendingRemoves();
            }return;
        }
    }
}
