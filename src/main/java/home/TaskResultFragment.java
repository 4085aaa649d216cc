/*
 * newInstance packs the source id, title, message, optional ad scene id and the on-screen Y of an
 * image view into arguments, and onCreate unpacks them and creates a main-thread Handler.
 * onViewCreated sets up the title bar from the attached ResultHost, adds a TaskResultView for the
 * source and places the transition icon and message at the saved Y. It also posts a delayed task,
 * and the first onStart posts another. onAttach and onDetach bind and release the host, and
 * onDestroyView calls updateCards on the result view.
 */
package home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Property;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import antivirus.security.clean.master.battery.ora.R;

import com.ironsource.yh_2;
import com.welvelix.common.ui.view.TitleBar;

import app.core.ThLogger;
import app.task2.TaskRunnable;
import java.util.ArrayList;
import java.util.Collections;

import ora.lib.common.taskresult.view.TaskResultView;

import utils.DensityUtils;
import cleanresult.CleanCallback;
import cleanresult.CleanItemInfo;

// Shows the result of a finished task with a transition animation and result cards.
public class TaskResultFragment extends Fragment {

    public static final ThLogger LOG = ThLogger.forClass(TaskResultFragment.class);

    public View transitionBackground;
    public ImageView transitionIconView;
    public TextView transitionMessageView;
    public ImageView iconView;
    public TextView messageView;
    /**
     * Screen Y of the view passed to newInstance; the transition icon is placed at this Y and the
     * transition message 78 dp below it.
     */
    public int resultViewY;
    public TaskResultView resultView;

    public String message;
    public String title;
    public int source;
    public String adSceneId;

    /**
     * Set true by ResultAnimatorListener when the animation starts and false when it ends.
     */
    public boolean animating = false;
    public boolean firstStart = true;

    /**
     * Set in onAttach only when the context implements ResultHost, and cleared in onDetach; while
     * null, the title bar has no menu items and no back button.
     */
    public ResultHost host;

    public Handler handler;

    /**
     * itemInfo and imageView must be non-null. cleanCallback may be null, and then no ad scene id
     * is stored and adSceneId later reads null. location[1] is the image view's top edge in screen
     * coordinates at the time of the call.
     */
    public static TaskResultFragment newInstance(int source, CleanItemInfo itemInfo, CleanCallback cleanCallback, ImageView imageView) {
        TaskResultFragment fragment = new TaskResultFragment();
        Bundle args = new Bundle();
        args.putInt("source", source);
        args.putString("title", itemInfo.title);
        args.putString("message", itemInfo.message);
        if (cleanCallback != null) {
            args.putString("ad_scene_id_native_top_card", cleanCallback.adSceneId);
        }
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        args.putInt("result_view_y", location[1]);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ResultHost) {
            host = (ResultHost) context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A main-looper handler, so the tasks posted in onStart and onViewCreated run on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper());
        Bundle args = getArguments();
        // Without arguments the fields keep their defaults (source 0, null strings, Y 0); with
        // arguments, a missing source falls back to 1 and a missing Y to 0.
        if (args != null) {
            source = args.getInt("source", 1);
            title = args.getString("title");
            message = args.getString("message");
            adSceneId = args.getString("ad_scene_id_native_top_card");
            resultViewY = args.getInt("result_view_y", 0);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_result, container, false);
    }

    @Override
    public final void onDestroyView() {
        // resultView is null if onViewCreated never ran, hence the check.
        if (resultView != null) {
            resultView.updateCards();
        }
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        // Dropping the reference keeps the fragment from holding the detached host.
        host = null;
        super.onDetach();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // firstStart is not reset, so the post happens only on the first start of this instance,
        // not after each stop and start.
        if (firstStart) {
            firstStart = false;
            handler.post(new yh_2(this, 2));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //title bar
        TitleBar.Configure configure = ((TitleBar) getView().findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar)).getConfigure();
        configure.setTitle(title);
        TitleBar titleBar = configure.titleBar;
        ResultHost host = this.host;
        // Without a host, the menu is an empty list and the back button is hidden; back clicks go
        // through ActionClickListener type 0 to the activity's ResultCallback.
        titleBar.menuItems = host == null ? Collections.EMPTY_LIST : host.getMenuItems();
        configure.showBackButton(host != null && host.isBackEnabled());
        configure.setBackClickListener(new ActionClickListener(this, 0));
        titleBar.backgroundColor = getResources().getColor(antivirus.security.clean.master.battery.ora.R.color.colorPrimary, getContext().getTheme());
        titleBar.titleTextColor = Color.WHITE;
        titleBar.iconColor = Color.WHITE;
        configure.apply();

        View rootView = getView();
        Context context = getContext();
        iconView = (ImageView) rootView.findViewById(R.id.iv_result_icon);
        iconView.setImageResource(R.drawable.ic_vector_hollow_success);
        messageView = (TextView) rootView.findViewById(R.id.tv_result_message);
        messageView.setText(message);
        // The final message and icon start invisible and are revealed by ResultAnimatorListener
        // when the transition ends.
        messageView.setVisibility(View.INVISIBLE);

        ((LinearLayout) rootView.findViewById(R.id.ll_cards)).addView(resultView = new TaskResultView(context, null));
        resultView.showCards(source, adSceneId);

        transitionBackground = rootView.findViewById(R.id.v_transition_bg);
        transitionIconView = (ImageView) rootView.findViewById(R.id.iv_transition_ok);
        transitionMessageView = (TextView) rootView.findViewById(R.id.tv_transition_result_message);
        iconView.setVisibility(View.INVISIBLE);
        transitionIconView.setY(resultViewY);
        // E.g. a saved Y of 600 puts the transition message at 600 plus the pixel size of 78 dp
        // returned by dpToPx.
        transitionMessageView.setY(resultViewY + DensityUtils.dpToPx(78.0f));
        transitionMessageView.setText(message);
        transitionMessageView.setVisibility(View.VISIBLE);
        // The delayed task is posted only on a fresh creation, not when the view is rebuilt from
        // saved state.
        if (savedInstanceState == null) {
            handler.postDelayed(new TaskRunnable(this, 3), 1500L);
        }
    }

    /**
     * Implemented by the hosting context to supply title bar menu items; by default the back
     * button is disabled.
     */
    public interface ResultHost {
        default boolean isBackEnabled() {
            return false;
        }
        ArrayList getMenuItems();
    }

    /**
     * Height as an animatable property: get returns the view's laid-out height, and set writes an
     * Integer into the layout params and reapplies them so that the view lays out again. Any value
     * other than an Integer throws ClassCastException.
     */
    public static final class ViewHeightProperty extends Property {
        @Override
        public final Object get(Object view) {
            return ((View) view).getHeight();
        }

        @Override
        public final void set(Object view, Object value) {
            View targetView = (View) view;
            ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
            layoutParams.height = ((Integer) value).intValue();
            targetView.setLayoutParams(layoutParams);
        }

        public ViewHeightProperty(Class cls, String str) {
            super(cls, str);
        }
    }

    // Hosts implement this to handle the back button in the result screen.
    public interface ResultCallback {
        void onBackClicked();
    }
}
