/*
 * Carries one of two unrelated jobs, chosen by kind at construction. Kind 0 runs the Oppo
 * auto-start guide for an OppoPermissionUtil and an activity. Any other kind completes a
 * TaskCompletionSource with the result of a FirebaseMessaging call. receiver and payload are
 * untyped, so each branch casts them back; the caller must pass matching objects or run() throws
 * ClassCastException.
 */
package app.permission;

import android.content.ComponentName;
import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

public final class OppoGuideRunnable implements Runnable{

    /**
     * Selects the branch in run(): 0 means auto start, and every other value means the messaging
     * branch.
     */
    public final int kind;
    public final Object receiver;
    public final Object payload;

    public OppoGuideRunnable(int kind, Object receiver, Object payload) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }


    @Override
    public final void run() {
        switch(this.kind){
            case 0:{
                // auto start guide
                OppoPermissionUtil util = (OppoPermissionUtil) this.receiver;
                ThemedBaseActivity a = (ThemedBaseActivity) this.payload;
                // autoStartSupported chooses between two paths: the safe-center action plus a
                // guide overlay, or the startup_manager action plus a delayed tip.
                if(util.autoStartSupported){
                    try{
                        Intent intent = new Intent();
                        intent.setAction("com.oppo.safe.permission.PermissionTopActivity");
                        a.startActivity(intent);
                    }catch (Exception e){
                        OppoPermissionUtil.LOG.error("OppoPermissionUtil open safe center failed", e);
                    }
                    // start auto start guide
                    Intent guideIntent = new Intent();
                    guideIntent.setComponent(new ComponentName(a.getPackageName(), "com.welvelix.common.permissionguide.activity.BlackBackgroundCommonGuideDialogActivity"));
                    guideIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    guideIntent.putExtra("SayWhat", 49);
                    // This launch is tried separately, so the guide overlay still starts when the
                    // safe-center launch above failed.
                    try{
                        a.startActivity(guideIntent);
                    }catch (Exception e){
                        OppoPermissionUtil.LOG.error("OppoPermissionUtil perform AutoStartItem failed", e);
                    }
                } else {
                    Intent strtIntent = new Intent("android.intent.action.startup_manager");
                    try{
                        a.startActivity(strtIntent);
                        // The delayed tip is scheduled only if the startup manager launch did not
                        // throw.
                        CommonGuideDialogActivity.launchDelayed(3, a);
                    }catch (Exception e){
                        OppoPermissionUtil.LOG.error("OppoPermissionUtil perform AutoStartItem failed", e);
                    }
                }
            }return;
            default:{
                FirebaseMessaging messaging = (FirebaseMessaging) this.receiver;
                TaskCompletionSource source = (TaskCompletionSource) this.payload;
                try{
                    // Any exception from messaging.a() is handed to the task as a failure instead
                    // of escaping run().
                    source.setResult(messaging.a());
                }catch (Exception e){
                    source.setException(e);
                }
            }return;
        }
    }
}
