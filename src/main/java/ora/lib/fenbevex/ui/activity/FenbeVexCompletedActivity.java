/*
 * Screen shown after a clean finishes. start() opens it with a date extra. onCreate enters the two
 * interstitial scenes, draws behind the system bars, formats the reminder text with that date and
 * plays the completion animation. CompleteAnimListener receives the date and the message.
 * showTaskResult then lays a LorneTiaFragment over the main layout, and the two placement getters
 * return the same ids entered in onCreate.
 */
package ora.lib.fenbevex.ui.activity;

import ad.appopen.AdActivityCallbacks;
import ad.appopen.AdManager;

import adtype.AdType;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import antivirus.security.clean.master.battery.ora.R;

import cleanresult.CleanCallback;
import cleanresult.CleanItemInfo;

import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.main.ui.view.TaskCompleteAnimView;

import mvp.AppView;
import lornetia.LorneTiaFragment;
import swipelisteners.CompleteAnimListener;
import utils.PackageUtils;

public class FenbeVexCompletedActivity extends PerformCleanActivity<AppView> implements AdActivityCallbacks {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The scene id of this object goes into the result fragment's arguments for its native top
     * card.
     */
    public final CleanCallback nativeAdScene = new CleanCallback("N_TR_FenbeVex");
    
    public ImageView okImageView;
    public CleanItemInfo dialogInfo;
    /**
     * The date string is only carried through to the reminder text and the animation listener.
     */
    public static void start(Context context, String date) {
        Intent intent = new Intent(context, FenbeVexCompletedActivity.class);
        intent.putExtra("tag_date", date);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_swipe_clean_completed);
        // Both interstitial placements are entered up front; getFirstAdPlacement and
        // getResultAdPlacement return these same ids.
        AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_TRA_FenbeVex");
        AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_TRB_FenbeVex");
        PackageUtils.setDecorFitsSystemWindows(this.getWindow(), false);
        PackageUtils.setStatusBarColor(this.getWindow(), -1, true);
        this.okImageView = this.findViewById(R.id.iv_ok);
        String date = this.getIntent().getStringExtra("tag_date");
        // The date fills the placeholder of the clean_completed_reminder string.
        String message = this.getString(R.string.clean_completed_reminder, new Object[]{date});
        View mainLayout = this.findViewById(R.id.main);
        mainLayout.setBackgroundColor(ContextCompat.getColor(this, antivirus.security.clean.master.battery.ora.R.color.colorPrimary));
        ((TextView) this.findViewById(R.id.tv_message)).setText(message);
        TaskCompleteAnimView taskCompleteAnimView = (TaskCompleteAnimView) this.findViewById(R.id.task_complete_anim_view);
        taskCompleteAnimView.setVisibility(View.VISIBLE);
        // The listener gets the same date and message that the screen shows.
        taskCompleteAnimView.setTaskCompleteAnimViewListener(new CompleteAnimListener(this, date, message));
        taskCompleteAnimView.startAnimation();
    }

    @Override
    public String getFirstAdPlacement() {
        return "I_TRA_FenbeVex";
    }

    @Override
    public String getResultAdPlacement() {
        return "I_TRB_FenbeVex";
    }

    @Override
    public void showTaskResult() {
        // dialogInfo must be set before this runs, or reading first throws NullPointerException.
        CleanItemInfo info = this.dialogInfo;
        String title = info.first;
        String message = info.second;
        View view = this.okImageView;
        LorneTiaFragment fragment = new LorneTiaFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("source", 14);
        bundle.putString("title", title);
        bundle.putString("message", message);
        if (this.nativeAdScene != null) {
            bundle.putString("ad_scene_id_native_top_card", this.nativeAdScene.sceneId);
        }

        // The on-screen y of the OK image is passed as result_view_y, so the fragment can line its
        // content up with that point.
        int[] viewLocationCoordinates = new int[2];
        view.getLocationOnScreen(viewLocationCoordinates);
        int y = viewLocationCoordinates[1];
        bundle.putInt("result_view_y", y);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.main, fragment, null);
        // Allows the commit even after state has been saved, at the cost of the fragment possibly
        // being lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
