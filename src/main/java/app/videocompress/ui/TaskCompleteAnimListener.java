/*
 * Runs when a compressing activity's animation ends and switches the screen to its result state.
 * It restyles the title bar, hides the given view and the compressing panel, and shows the result
 * panel. It then writes a summary of how many videos compressed, sizes the summary view from the
 * screen height, and starts the completion animation with startTask handed to its listener.
 */
package app.videocompress.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.view.TitleBar;

import video.compress.data.CompressInfo;
import utils.DensityUtils;
import utils.PackageUtils;
import app.core.ThLogger;
import app.util.NullSafeCollections;

import java.util.Collection;

import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

public final class TaskCompleteAnimListener extends AnimatorListenerAdapter {

    public final VideoCompressingActivity activity;
    public final View view;
    public final DelayedStartRunnable startTask;

    public TaskCompleteAnimListener(VideoCompressingActivity activity, View view, DelayedStartRunnable startTask) {
        this.activity = activity;
        this.view = view;
        this.startTask = startTask;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        TitleBar.a_2 configure = activity.titleBar.getConfigure();
        configure.d(R.string.title_video_compress);
        TitleBar titleBar = configure.titleBar;
        titleBar.barTitleColor = -1;
        titleBar.j = -1;
        titleBar.barBackgroundColor = ContextCompat.getColor(activity.titleBar.getContext(), antivirus.security.clean.master.battery.ora.R.color.colorPrimary);
        configure.a();
        view.setVisibility(View.GONE);
        activity.findViewById(R.id.v_compressing).setVisibility(View.GONE);
        activity.findViewById(R.id.v_result).setVisibility(View.VISIBLE);
        Collection<CompressInfo> resultCollection = activity.resultMap.values();

        // successCount counts entries flagged compressed; a null or empty result map leaves it at
        // 0.
        int successCount = 0;
        if (!NullSafeCollections.isEmpty(resultCollection)) {
            for (CompressInfo result : resultCollection)
                if (result.compressed) ++successCount;
        }

        // An empty map has 0 successes out of 0, so it also takes this all-succeeded branch, with
        // quantity 0.
        if (successCount == activity.resultMap.size()) {
            activity.resultMessageView.setText(activity.getResources().getQuantityString(R.plurals.video_compress_finish_hint, activity.resultMap.size(), activity.resultMap.size()));
        } else {
            // With 5 results of which 3 compressed, the plural form is chosen by 3 and the text is
            // formatted with 3 and 2.
            activity.resultMessageView.setText(activity.getResources().getQuantityString(R.plurals.video_compress_finish_with_failed_hint, successCount, successCount, activity.resultMap.size() - successCount));
        }
        final ViewGroup.LayoutParams params = activity.resultSummaryView.getLayoutParams();
        Context context = activity.resultSummaryView.getContext();
        ThLogger logger = PackageUtils.LOG;
        final Configuration config = context.getResources().getConfiguration();
        float height;
        // A null configuration gives a height of 0.
        if (config == null) {
            height = 0;
        } else {
            // In landscape the shorter side is used as the height
            height = (config.orientation == 2) ? Math.min(config.screenWidthDp, config.screenHeightDp) : config.screenHeightDp;
        }
        // The dp value is converted to pixels. A landscape screen of 800 by 360 dp gives 360 dp;
        // in portrait, screenHeightDp is used as is.
        params.height = DensityUtils.dpToPx(height);
        activity.resultSummaryView.setLayoutParams(params);
        activity.completeAnimView.setVisibility(View.VISIBLE);
        // startTask is not run here; it is passed into the listener object set on the completion
        // view.
        activity.completeAnimView.setTaskCompleteAnimViewListener(new com.applovin.impl.sdk.nativeAd.f_2(startTask));
        activity.completeAnimView.startAnimation();
    }
}
