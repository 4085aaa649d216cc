/*
 * Side-message banner that shows one of two messages chosen by homeMessageType: 0 shows a
 * PremiumMessageView, 1 shows a NotificationMessageView, and -1 hides the view. setType stores the
 * type, builds the chosen child on first use and swaps it into the inflated container. For type 1
 * it also starts a timed set of dot and bell animations. Both children share one
 * MessageActionListener. onClose records close times in the "main" preferences, refreshes the type
 * from SideMessageTypeHelper and hides the view. onClick logs an analytics event, hides the view
 * and opens the upgrade screen or the notification-permission request. The listener casts callback
 * to SideMessageListener, so setCallback must receive one before any tap.
 */
package ora.lib.main.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.util.Property;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import antivirus.security.clean.master.battery.ora.R;

import actions.MessageClickListener;
import app.lifecycle.Analytics;
import app.browser.dialog.SwitchClickListener;
import dismiss.MessageCloseListener;
import app.home.HomeFragment;
import app.home.SideMessageListener;
import ui.animation.listeners.AnimationEndRestartListener;
import ui.animation.listeners.ClickActionListener;
import app.core.ThLogger;
import messaging.SideMessageTypeHelper;
import app.util.AppUtils;

import java.util.HashMap;

import ora.lib.main.ui.activity.AppLicenseUpgradeActivity;

import utils.DensityUtils;

public class SideMessageView extends FrameLayout
{
    public NotificationMessageView notificationView;
    public PremiumMessageView premiumView;
    public HomeMessageCallback callback;
    /**
     * -1 means no message, 0 the premium message and 1 the notification message. The field is 0
     * until setType is called.
     */
    public int homeMessageType;
    /**
     * Created once in the constructor and handed to every child view this class builds, so both
     * message types report to the same handlers.
     */
    public final MessageActionListener listener;
    public final FrameLayout container;
    
    public SideMessageView(final Context context, final AttributeSet set) {
        super(context, set, 0);
        this.listener = new MessageActionListener() {
            public final void onClose() {
                final long currentTimeMillis = System.currentTimeMillis();
                // If the preferences object is null, the write is skipped instead of failing.
                final SharedPreferences sharedPreferences = SideMessageView.this.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit;
                if (sharedPreferences == null) {
                    edit = null;
                }
                else {
                    edit = sharedPreferences.edit();
                }
                if (edit != null) {
                    // Closing stores the time under the notification key for every type. Type 0
                    // also stores it under the premium key below.
                    edit.putLong("close_enable_notification_side_message_time", currentTimeMillis);
                    edit.apply();
                }
                if (SideMessageView.this.homeMessageType == 0) {
                    final SharedPreferences sharedPreferences2 = SideMessageView.this.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit2;
                    if (sharedPreferences2 == null) {
                        edit2 = null;
                    }
                    else {
                        edit2 = sharedPreferences2.edit();
                    }
                    if (edit2 != null) {
                        edit2.putLong("close_premium_side_message_time", currentTimeMillis);
                        edit2.apply();
                    }
                }
                // The type is re-read after the timestamps are written. If the new type is -1, a
                // later show() keeps the view hidden.
                SideMessageView.this.homeMessageType = SideMessageTypeHelper.getSideMessageType(SideMessageView.this.getContext());
                ((SideMessageListener)SideMessageView.this.callback).fragment.sideMessageView.hide();
            }
            
            public final void onClick() {
                // Tapping the premium message also stores the premium close time, as closing it
                // does, before the analytics event is logged.
                if (SideMessageView.this.homeMessageType == 0) {
                    final long currentTimeMillis = System.currentTimeMillis();
                    final SharedPreferences sharedPreferences = SideMessageView.this.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit;
                    if (sharedPreferences == null) {
                        edit = null;
                    }
                    else {
                        edit = sharedPreferences.edit();
                    }
                    if (edit != null) {
                        edit.putLong("close_premium_side_message_time", currentTimeMillis);
                        edit.apply();
                    }
                    final Analytics analytics = Analytics.getInstance();
                    final HashMap<String, Object> params = new HashMap<>();
                    params.put("content", "UpgradeLicense");
                    analytics.logEvent("CLK_SideMessage", params);
                }
                else if (SideMessageView.this.homeMessageType == 1) {
                    final Analytics analytics = Analytics.getInstance();
                    final HashMap<String, Object> params = new HashMap<>();
                    params.put("content", "NotificationPermission");
                    analytics.logEvent("CLK_SideMessage", params);
                }
                // callback must be a SideMessageListener. Any other HomeMessageCallback fails this
                // cast with a ClassCastException.
                final HomeFragment fragment = ((SideMessageListener)SideMessageView.this.callback).fragment;
                fragment.sideMessageView.hide();
                // The type is read after hide(), which does not change it, so the branch below
                // matches the analytics branch above.
                final int homeMessageType = SideMessageView.this.getHomeMessageType();
                if (homeMessageType == 0) {
                    AppLicenseUpgradeActivity.start(fragment.getContext(), "SideMessage");
                }
                else if (homeMessageType == 1) {
                    final FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        AppUtils.requestNotificationPermission(activity, "SideMessage", 260);
                    }
                }
            }
        };
        // The inflated layout is attached to this view, and its fl_container is kept so setType
        // can swap message children without inflating again.
        this.container = (FrameLayout)LayoutInflater.from(this.getContext()).inflate(R.layout.view_side_message, this, true).findViewById(R.id.fl_container);
    }
    
    public final void hide() {
        this.setVisibility(View.GONE);
    }
    
    public final void show() {
        // Type -1 keeps the view hidden even when show() is called.
        if (this.homeMessageType == -1) {
            this.hide();
            return;
        }
        // An already visible view is left alone, so repeated calls do not restart the fade.
        if (this.getVisibility() == View.VISIBLE) {
            return;
        }
        // Alpha is set to 0 before the view becomes visible, so the fade starts from fully
        // transparent.
        this.setAlpha(0.0f);
        this.setVisibility(View.VISIBLE);
        this.animate().alpha(1.0f).start();
    }
    
    public int getHomeMessageType() {
        return this.homeMessageType;
    }
    
    public void setCallback(final HomeMessageCallback callback) {
        this.callback = callback;
    }
    
    public void setType(final int homeMessageType) {
        this.homeMessageType = homeMessageType;
        // Returning here leaves the current child in the container; only the visibility changes.
        if (homeMessageType == -1) {
            this.hide();
            return;
        }
        final ViewGroup container = this.container;
        final MessageActionListener listener = this.listener;
        if (homeMessageType == 0) {
            // The premium child is built once and reused by later setType calls.
            if (this.premiumView == null) {
                final Context context = this.getContext();
                final PremiumMessageView premiumView = new PremiumMessageView(context);
                final View view = LayoutInflater.from(context).inflate(R.layout.view_side_premium_msg, premiumView, true);
                view.setOnClickListener(new ClickActionListener(premiumView));
                view.findViewById(R.id.btn_close).setOnClickListener(new MessageCloseListener(premiumView, 1));
                this.premiumView = premiumView;
                premiumView.setCallback(listener);
            }
            // Stopping the notification animation before removal keeps its set from running while
            // detached. It also clears animating, so switching back to type 1 starts a new set.
            if (this.notificationView != null) {
                this.notificationView.stopAnimation();
            }
            // Clearing the container first keeps it holding exactly one message child.
            container.removeAllViews();
            container.addView(this.premiumView);
        }
        else if (homeMessageType == 1) {
            if (this.notificationView == null) {
                final Context context = this.getContext();
                final NotificationMessageView notificationView = new NotificationMessageView(context);
                notificationView.animating = false;
                final View view = LayoutInflater.from(context).inflate(R.layout.view_side_notification_msg, notificationView, true);
                (notificationView.bellIcon = (ImageView)view.findViewById(R.id.iv_bell)).setPivotX(DensityUtils.dpToPx(17.0f));
                notificationView.bellIcon.setPivotY(DensityUtils.dpToPx(7.0f));
                (notificationView.redDot = (ImageView)view.findViewById(R.id.iv_red_dot)).setAlpha(0.0f);
                notificationView.redDot.setScaleX(0.5f);
                notificationView.redDot.setScaleY(0.5f);
                notificationView.bottomDot = (ImageView)view.findViewById(R.id.iv_bottom_dot);
                view.setOnClickListener(new MessageClickListener(notificationView, 1));
                view.findViewById(R.id.btn_close).setOnClickListener(new SwitchClickListener(notificationView, 2));
                this.notificationView = notificationView;
                notificationView.setCallback(listener);
            }
            container.removeAllViews();
            container.addView(this.notificationView);
            final NotificationMessageView messageView = this.notificationView;
            final ThLogger log = NotificationMessageView.LOG;
            // If the reused view already has a set playing, a second set is not added on top.
            if (messageView.animating) {
                log.debug("mIsAnimating");
                return;
            }
            log.debug("playAnimation");
            final float offset = DensityUtils.dpToPx(5.0f);
            final Property<View, Float> translationX = View.TRANSLATION_X;
            // Timeline in ms from the start: the bottom dot slides out 5 dp at 400–800, the bell
            // rocks at 1000–2000, the red dot appears at 1300–1700 and fades at 2300–2700, and the
            // dot slides back at 3600–4000.
            final ObjectAnimator dotSlideOut = ObjectAnimator.ofFloat(messageView.bottomDot, translationX, new float[] { 0.0f, offset });
            dotSlideOut.setDuration(400L);
            dotSlideOut.setStartDelay(400L);
            final ObjectAnimator dotSlideBack = ObjectAnimator.ofFloat(messageView.bottomDot, translationX, new float[] { offset, 0.0f });
            dotSlideBack.setDuration(400L);
            dotSlideBack.setStartDelay(3600L);
            final Property<View, Float> alpha = View.ALPHA;
            final ObjectAnimator redDotFadeIn = ObjectAnimator.ofFloat(messageView.redDot, alpha, new float[] { 0.0f, 1.0f });
            redDotFadeIn.setDuration(400L);
            redDotFadeIn.setStartDelay(1300L);
            final Property<View, Float> scaleX = View.SCALE_X;
            final ObjectAnimator redDotGrowX = ObjectAnimator.ofFloat(messageView.redDot, scaleX, new float[] { 0.5f, 1.0f });
            redDotGrowX.setDuration(400L);
            redDotGrowX.setStartDelay(1300L);
            final Property<View, Float> scaleY = View.SCALE_Y;
            final ObjectAnimator redDotGrowY = ObjectAnimator.ofFloat(messageView.redDot, scaleY, new float[] { 0.5f, 1.0f });
            redDotGrowY.setDuration(400L);
            redDotGrowY.setStartDelay(1300L);
            final ObjectAnimator redDotFadeOut = ObjectAnimator.ofFloat(messageView.redDot, alpha, new float[] { 1.0f, 0.0f });
            redDotFadeOut.setDuration(400L);
            redDotFadeOut.setStartDelay(2300L);
            final ObjectAnimator redDotShrinkX = ObjectAnimator.ofFloat(messageView.redDot, scaleX, new float[] { 1.0f, 0.5f });
            redDotShrinkX.setDuration(400L);
            redDotShrinkX.setStartDelay(2300L);
            final ObjectAnimator redDotShrinkY = ObjectAnimator.ofFloat(messageView.redDot, scaleY, new float[] { 1.0f, 0.5f });
            redDotShrinkY.setDuration(400L);
            redDotShrinkY.setStartDelay(2300L);
            // Seven keyframes rock the bell between 0 and 15 degrees three times within one
            // second.
            final ObjectAnimator bellShake = ObjectAnimator.ofFloat(messageView.bellIcon, View.ROTATION,
                    new float[] { 0.0f, 15.0f, 0.0f, 15.0f, 0.0f, 15.0f, 0.0f });
            bellShake.setDuration(1000L);
            bellShake.setStartDelay(1000L);
            // Linear interpolation gives each 0→15→0 swing an equal share of the second.
            bellShake.setInterpolator(new LinearInterpolator());
            (messageView.animatorSet = new AnimatorSet())
                    .playTogether(dotSlideOut, dotSlideBack, redDotFadeIn, redDotGrowX, redDotGrowY, redDotFadeOut, redDotShrinkX,
                    redDotShrinkY, bellShake);
            // This listener is attached before animating is set and the set is started.
            // stopAnimation removes it again before cancelling.
            messageView.animatorSet.addListener(new AnimationEndRestartListener(messageView));
            messageView.animating = true;
            messageView.animatorSet.start();
        }
    }
    
    /**
     * Marker type with no methods. The close and click handlers cast it to SideMessageListener to
     * reach the home fragment.
     */
    public interface HomeMessageCallback
    {
    }
    
    /** Told when the user closes the side message or taps it. */
    public interface MessageActionListener
    {
        void onClose();

        void onClick();
    }
}
