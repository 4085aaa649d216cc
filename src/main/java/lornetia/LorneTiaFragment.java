/*
 * Builds a task result screen. onCreate reads the title, message, source, ad scene id and a
 * vertical offset from the arguments. onViewCreated then sets up the title bar, places the
 * transition icon and message at that offset, and fills the card list. With no uncompleted albums
 * the list holds a TaskResultView; otherwise it holds a native ad card or a spacer, then one row
 * per uncompleted album with its cover, date and two progress bars. One main-thread handler
 * carries the runnables posted in onStart and onViewCreated, and onDestroy clears it.
 */
package lornetia;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import antivirus.security.clean.master.battery.ora.R;

import com.bumptech.glide.Glide;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import ad.appopen.AdManager;
import ad.appopen.DeferredAction;
import ad.appopen.DelayedActionTask;

import app.lifecycle.Analytics;

import app.core.ThLogger;
import app.home.DrawerOrFinishClickListener;

import adtype.AdType;

import home.TaskResultFragment;

import albums.AlbumManager;

import ora.lib.common.taskresult.view.TaskResultView;
import ora.lib.fenbevex.ui.view.DualProgressIndicator;

import utils.DensityUtils;

import fenbevex.model.PhotoAlbum;

import cards.NativeAdCardData;

import cardviews.NativeAdCardView;

public class LorneTiaFragment extends Fragment {
    public static final ThLogger LOG = ThLogger.forClass(TaskResultFragment.class);
    /**
     * Comes from the ad_scene_id_native_top_card argument. It is used for the canShowAd check, for
     * the native ad card and for TaskResultView.showCards.
     */
    public String adSceneId;
    /**
     * Created in onCreate on the main looper, so posted runnables touch views on the UI thread.
     * Every runnable this fragment posts goes through it, which lets onDestroy drop them all with
     * one call.
     */
    public Handler handler;
    public ImageView iconView;
    public String message;
    public TextView messageView;
    /**
     * Set only when no uncompleted albums exist and left null otherwise, which is why
     * onDestroyView checks it.
     */
    public TaskResultView resultView;
    /**
     * Vertical position in pixels from the result_view_y argument, default 0. The transition icon
     * is placed there and the transition message 60dp below it.
     */
    public int resultViewY;
    /**
     * Read from the source argument with default 1, and used only by showCards in the branch
     * without uncompleted albums.
     */
    public int source;
    public String title;
    /**
     * These three transition views are visible at first, and ResultAnimatorListener hides them
     * when its animation ends.
     */
    public View transitionBackground;
    public ImageView transitionIcon;
    public TextView transitionMessageView;
    /**
     * Set in onAttach only when the context implements Host, and cleared in onDetach.
     */
    public Host host;
    /**
     * Stays true until the first onStart, so the entry action is posted once per fragment instance
     * and not on every restart.
     */
    public boolean pendingEntry = true;

    /**
     * Implemented by the hosting context to supply title bar items; without it the title bar gets
     * an empty list.
     */
    public interface Host {
        List<TitleBar.TitleItem> getTitleItems();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Host) {
            this.host = (Host) context;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.handler = new Handler(Looper.getMainLooper());
        Bundle arguments = getArguments();
        // Without arguments the fields keep their Java defaults: null strings, source 0 and
        // resultViewY 0. The default of 1 applies only when arguments exist but have no source.
        if (arguments != null) {
            this.source = arguments.getInt("source", 1);
            this.title = arguments.getString("title");
            this.message = arguments.getString("message");
            this.adSceneId = arguments.getString("ad_scene_id_native_top_card");
            this.resultViewY = arguments.getInt("result_view_y", 0);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_task_result, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        // A null token removes every pending callback and message, including the 1500 ms action
        // from onViewCreated, so none of them runs after destruction.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        TaskResultView taskResultView = this.resultView;
        if (taskResultView != null) {
            taskResultView.updateCards();
        }
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        // Dropped so the fragment keeps no reference to a context it is no longer attached to.
        this.host = null;
        super.onDetach();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        if (this.pendingEntry) {
            this.pendingEntry = false;
            // Posted rather than run directly, so it executes after onStart returns.
            this.handler.post(new DeferredAction(this, 2));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        
        // Tells AdManager that this native ad scene was entered; this runs each time the view is
        // created.
        AdManager.getInstance().onSceneEntered(AdType.Native, "N_TR_FenbeVex");

        TitleBar.TitleBarConfigure configure = ((TitleBar) getView().findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(this.title);
        TitleBar titleBar = configure.titleBar;
        Host host = this.host;
        // An absent host gives an empty list instead of a call on null.
        titleBar.titleItems = host == null ? Collections.<TitleBar.TitleItem>emptyList() : host.getTitleItems();
        configure.setOptionEnabled(false);
        configure.setBackClickListener(new DrawerOrFinishClickListener(this, 1));
        titleBar.themeColor = getResources().getColor(R.color.colorPrimary, getContext().getTheme());
        titleBar.titleTextColor = Color.WHITE;
        titleBar.subtitleTextColor = Color.WHITE;
        configure.apply();
        View rootView = getView();
        Context context = getContext();
        this.iconView = (ImageView) rootView.findViewById(R.id.iv_result_icon);
        this.iconView.setImageResource(R.drawable.ic_vector_hollow_success);
        this.messageView = (TextView) rootView.findViewById(R.id.tv_result_message);
        this.messageView.setText(this.message);
        // The final message and icon start invisible while the transition copies are shown in
        // their place.
        this.messageView.setVisibility(View.INVISIBLE);
        this.transitionBackground = rootView.findViewById(R.id.v_transition_bg);
        this.transitionIcon = (ImageView) rootView.findViewById(R.id.iv_transition_ok);
        this.transitionMessageView = (TextView) rootView.findViewById(R.id.tv_transition_result_message);
        this.iconView.setVisibility(View.INVISIBLE);
        this.transitionIcon.setY(this.resultViewY);
        // Example: with resultViewY 400 on a screen where 60dp is 180 px, the icon sits at y 400
        // and the message at y 580.
        this.transitionMessageView.setY(DensityUtils.dpToPx(60.0F) + this.resultViewY);
        this.transitionMessageView.setText(this.message);
        this.transitionMessageView.setVisibility(View.VISIBLE);
        LinearLayout cardsContainer = (LinearLayout) rootView.findViewById(R.id.ll_cards);
        Collection<PhotoAlbum> albums = AlbumManager.getInstance(context).albums;
        // A null album collection is treated as empty, which leads to the TaskResultView branch.
        if (albums == null) {
            albums = new ArrayList<>();
        }
        // Keeps albums whose isCompleted is false, in the collection's iteration order.
        List<PhotoAlbum> uncompletedAlbums = (List<PhotoAlbum>) albums.stream().filter(new UncompletedAlbumFilter()).collect(Collectors.toList());
        if (uncompletedAlbums.isEmpty()) {
            this.resultView = new TaskResultView(context, null);
            cardsContainer.addView(this.resultView);
            this.resultView.showCards(this.source, this.adSceneId);
        } else {
            // The check uses the scene id from the arguments. When no ad can be shown, an 8dp
            // spacer keeps the gap above the album rows.
            if (AdManager.getInstance().canShowAd(AdType.Native, this.adSceneId)) {
                NativeAdCardView nativeAdCardView = new NativeAdCardView(context);
                nativeAdCardView.setData(new NativeAdCardData(this.adSceneId));
                nativeAdCardView.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_window));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int margin = DensityUtils.dpToPx(8.0f);
                // An 8dp margin above and below separates the ad card from the album rows.
                layoutParams.setMargins(0, margin, 0, margin);
                cardsContainer.addView(nativeAdCardView, layoutParams);
                nativeAdCardView.loadAd();
            } else {
                View spacer = new View(context);
                spacer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(8.0F)));
                spacer.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color));
                cardsContainer.addView(spacer);
            }

            for (PhotoAlbum photoAlbum : uncompletedAlbums) {
                // Inflated without a parent; the row gets its size from the layout params passed
                // to addView at the end of the loop.
                View albumRow = LayoutInflater.from(context).inflate(R.layout.list_item_swipe_clean_album, (ViewGroup) null);
                ImageView coverView = (ImageView) albumRow.findViewById(R.id.iv_cover);
                TextView dateView = (TextView) albumRow.findViewById(R.id.tv_date);
                TextView progressView = (TextView) albumRow.findViewById(R.id.tv_progress);
                DualProgressIndicator dualProgressIndicator = (DualProgressIndicator) albumRow.findViewById(R.id.lp_progress);
                ImageView completedIcon = (ImageView) albumRow.findViewById(R.id.iv_completed);
                View completedOverlay = albumRow.findViewById(R.id.v_completed);
                int totalCount = photoAlbum.getTotalCount();
                int reviewedCount = photoAlbum.getReviewedCount();
                int cleanedCount = photoAlbum.getCleanedCount();
                Glide.with(context).load(photoAlbum.getCoverPath()).placeholder(R.drawable.ic_vector_doc_image).into(coverView);
                dateView.setText(photoAlbum.date);
                // Example: 12 reviewed of 40 shows "12/" followed by the photos_count plural text
                // for 40.
                progressView.setText(String.format(Locale.getDefault(), "%d/%s", Integer.valueOf(reviewedCount), context.getResources().getQuantityString(R.plurals.photos_count, totalCount, Integer.valueOf(totalCount))));
                // 103 = 100 percent plus the offset of 3 added to any non-zero progress
                dualProgressIndicator.setMax(103);
                // Example: 10 of 40 cleaned gives (int) (1000 / 40) = 25, plus 3 makes 28 of 103.
                // A count of 0 stays at 0, so any progress shows at least 3, and 40 of 40 reaches
                // exactly 103.
                dualProgressIndicator.setProgress(cleanedCount == 0 ? 0 : ((int) ((cleanedCount * 100.0f) / totalCount)) + 3);
                // The secondary bar scales the reviewed count the same way: 30 of 40 gives 75 + 3
                // = 78.
                dualProgressIndicator.setSecondaryProgress(reviewedCount == 0 ? 0 : (((int) ((reviewedCount * 100.0f) / totalCount)) + 3));
                // Both branches set visibility, text colour and strike-through explicitly, so a
                // row's look does not depend on the layout's defaults.
                if (photoAlbum.isCompleted()) {
                    completedIcon.setVisibility(View.VISIBLE);
                    completedOverlay.setVisibility(View.VISIBLE);
                    dateView.setTextColor(ContextCompat.getColor(context, R.color.text_sub));
                    // Crosses out the date.
                    dateView.setPaintFlags(dateView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    completedIcon.setVisibility(View.GONE);
                    completedOverlay.setVisibility(View.GONE);
                    dateView.setTextColor(ContextCompat.getColor(context, R.color.text_main));
                    // Clears only strike-through, keeping the other paint flags.
                    dateView.setPaintFlags(dateView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    // Only this branch attaches a click listener, so rows marked completed get
                    // none.
                    albumRow.setOnClickListener(new FenbeVexAlbumClickListener(this, photoAlbum, context));
                }
                // Each row is full width and a fixed 120dp tall.
                cardsContainer.addView(albumRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(120.0F)));
            }
        }

        // Runs 1500 ms after the view is created on the same handler, so onDestroy cancels it if
        // the fragment is destroyed first.
        this.handler.postDelayed(new DelayedActionTask(this, 2), 1500L);

        // Sent on every view creation with no parameters.
        Analytics.getInstance().sendEvent("OTH_FenbeVexCompleteAlbum", null);
    }

    /**
     * Property for animating a view's height. get reads the current height. set writes the value
     * into the layout params and reassigns them so the view lays itself out again, which needs the
     * view to already have layout params.
     */
    public static final class HeightProperty extends Property<View, Integer> {

        @Override
        // android.util.Property
        public final Integer get(View view) {
            return Integer.valueOf(view.getHeight());
        }

        @Override
        // android.util.Property
        public final void set(View view, Integer num) {
            view.getLayoutParams().height = num.intValue();
            view.setLayoutParams(view.getLayoutParams());
        }

        public HeightProperty(Class cls, String name) {
            super(cls, name);
        }
    }
}
