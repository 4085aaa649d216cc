/*
 * Handles a new range value. It shows that range's label, puts the fragment into its loading state
 * with an empty app list, and asks the presenter to dismiss its dialog when the activity has one
 * that implements ViewContract. It reads views that onViewCreated assigns, so it must only be
 * notified after that method has run.
 */
package app.recent.usage;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

import java.util.ArrayList;

import app.contract.ViewContract;
import mvp.PresenterHolder;
import durations.DurationLabels;

public final class TotalTimeObserver implements Observer {
    public final TextView totalTimeView;
    public final RecentAppsFragment fragment;

    public TotalTimeObserver(RecentAppsFragment fragment, TextView v) {
        this.fragment = fragment;
        this.totalTimeView = v;
    }

    @Override
    public final void onChanged(Object t) {
        Integer range = (Integer) t;

        RecentAppsFragment f = fragment;
        Context context = f.rootView.getContext();
        // totalTimeView receives the range's label from DurationLabels here, not a time total.
        final String duration = DurationLabels.getLabel(range, context);
        totalTimeView.setText(duration);

        // Show loading view
        f.loadingView.setVisibility(View.VISIBLE);
        f.emptyView.setVisibility(View.GONE);
        f.contentView.setVisibility(View.GONE);
        // Submitting an empty list clears the rows until new data arrives.
        f.appAdapter.submitList(new ArrayList<>());

        // Dismiss loading dialog
        androidx.fragment.app.FragmentActivity activity = f.getActivity();
        if (activity != null) {
            if (activity instanceof PresentableBaseActivity) {
                PresentableBaseActivity pba = (PresentableBaseActivity) activity;
                PresenterHolder presenterHolder = pba.presenterHolder;
                if (presenterHolder.getPresenter() instanceof ViewContract) {
                    ((ViewContract) presenterHolder.getPresenter()).dismissDialog();
                }
            }
        }
    }
}
