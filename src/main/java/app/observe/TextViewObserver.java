package app.observe;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

import java.util.ArrayList;

import app.contract.ViewContract;
import app.recent.usage.RecentAppLaunchFragment;
import durations.DurationLabels;

/**
 * Reacts to a new launches range: shows its label, puts the launch list back into its loading
 * state and asks the presenter to load the launches of that range.
 */
public final class TextViewObserver implements Observer {
    public final RecentAppLaunchFragment fragment;
    public final TextView textView;

    public TextViewObserver(RecentAppLaunchFragment fragment, TextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public final void onChanged(Object value) {
        Integer range = (Integer) value;
        RecentAppLaunchFragment f = fragment;
        textView.setText(DurationLabels.getLabel(range, f.rootView.getContext()));
        f.loadingView.setVisibility(View.VISIBLE);
        f.emptyView.setVisibility(View.GONE);
        f.adapter.submitList(new ArrayList());
        FragmentActivity activity = f.getActivity();
        if (activity instanceof PresentableBaseActivity) {
            Object presenter = ((PresentableBaseActivity) activity).presenterHolder.getPresenter();
            if (presenter instanceof ViewContract) {
                ((ViewContract) presenter).hideLoading();
            }
        }
    }
}
