/*
 * A star-rating dialog. onCreateDialog looks up five star views, and each gets a StarClickListener
 * that stores the chosen rating in the rating field and updates the text and faces. The primary
 * button calls submitRating. Five stars open the store page and lower ratings start a feedback
 * email; in both cases the prompt is marked never to show again and the dialog closes. With no
 * star chosen, the stars shake instead. onStart sizes the window and logs each showing.
 */
package app.rate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import antivirus.security.clean.master.battery.ora.R;

import app.lifecycle.Analytics;
import app.util.AppUtils;

import checks.CapacityUtils;

import com.airbnb.lottie.LottieAnimationView;

import app.disposable.Disposable;

import utils.DensityUtils;
import utils.PackageUtils;

import errors.ErrorUtils;

import exceptions.ExceptionHelper;

import market.MarketUtils;

import observable.ObservableFromArray;
import observable.ObservableMap;
import observable.ObservableToList;

import observers.BlockingResultObserver;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RateStarsDialog extends com.welvelix.common.ui.dialog.c_2 {
    /**
     * Kept as a field so submitRating can shake the stars when no rating is chosen.
     */
    public View rateContainer;

    /**
     * Holds 0 until a star is tapped and 1 to 5 afterwards. Star taps write it, and both the
     * delayed face update and submitRating read it.
     */
    public volatile int rating = 0;

    public void submitRating(int rating) {
        final FragmentActivity activity = getActivity();

        if (rating != 0) {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
            if (editor != null) {
                // Set for every non-zero rating, so any submitted rating stops the prompt from
                // returning.
                editor.putBoolean("rate_never_show", true);
                editor.apply();
            }
            if (rating >= 5) {
                // Opens the store page for this app's own package name.
                MarketUtils.openStorePage(activity, activity.getPackageName(), null, null);

                Analytics.getInstance().logEvent("click_rate_stars_5", null);
            } else {
                AppUtils.sendFeedbackEmail(getActivity());
                Analytics.getInstance().logEvent("click_rate_stars_not_5", null);
            }

            this.dismissSafely(activity);
        } else {
            // Leaves the dialog open so the user can still pick a star.
            Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.th_shake);
            this.rateContainer.startAnimation(loadAnimation);
        }
    }

    @NotNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        View inflate = View.inflate(this.getContext(), R.layout.fragment_dialog_rate_star, null);
        ((TextView) inflate.findViewById(R.id.tv_title)).setText(this.getString(R.string.th_dialog_title_rate_stars, this.getString(antivirus.security.clean.master.battery.ora.R.string.app_name)));
        final TextView textView = inflate.findViewById(R.id.tv_content);
        final LottieAnimationView lottieAnimationView = inflate.findViewById(R.id.lav_anim_smile);
        lottieAnimationView.setImageAssetsFolder("lottie/rate/rate_smile/images");
        lottieAnimationView.setAnimation("lottie/rate/rate_smile/data.json");
        final LottieAnimationView lottieAnimationView2 = inflate.findViewById(R.id.lav_anim_cry);
        lottieAnimationView2.setImageAssetsFolder("lottie/rate/rate_cry/images");
        lottieAnimationView2.setAnimation("lottie/rate/rate_cry/data.json");
        // Scales each star from 1.0 to 1.2 around its centre and back, since it repeats once in
        // reverse. That gives 360 ms in total, and the first 180 ms matches the delay
        // StarClickListener uses before switching faces.
        final ScaleAnimation starAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, 1, 0.5f, 1, 0.5f);
        starAnimation.setRepeatMode(Animation.REVERSE);
        starAnimation.setRepeatCount(1);
        starAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        starAnimation.setDuration(180L);
        rateContainer = inflate.findViewById(R.id.v_rate_container);
        // Maps the star ids to their views and collects them synchronously into a list
        Integer[] starIds = {
                R.id.iv_star_1,
                R.id.iv_star_2,
                R.id.iv_star_3,
                R.id.iv_star_4,
                R.id.iv_star_5
        };
        ObservableFromArray fromArray = new ObservableFromArray<>(starIds);
        // Mode 0 makes the function call findViewById on the inflated layout for each id.
        StarBindingFunction findStar = new StarBindingFunction(inflate, 0);
        ObservableMap mapped = new ObservableMap<>(fromArray, findStar);
        CapacityUtils.verifyPositive(16, "capacityHint");
        ObservableToList toList = new ObservableToList<>(mapped);
        // The result arrives through this observer. await blocks only if it is not yet complete
        // when subscribeActual returns.
        BlockingResultObserver observer = new BlockingResultObserver<>(1);
        try {
            toList.subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            ErrorUtils.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
        if (observer.getCount() != 0L) {
            try {
                observer.await();
            } catch (InterruptedException e) {
                // On interrupt, the observer is marked cancelled and its upstream disposed before
                // the wrapped exception is thrown.
                observer.cancelled = true;
                Disposable upstream = observer.upstream;
                if (upstream != null) {
                    upstream.dispose();
                }
                throw ExceptionHelper.wrap(e);
            }
        }
        Throwable error = observer.error;
        // An error delivered to the observer during the pipeline surfaces here as a thrown
        // exception.
        if (error != null) {
            throw ExceptionHelper.wrap(error);
        }
        // The list follows the order of starIds, so index 0 is the first star. Each listener turns
        // that index into rating index + 1.
        final List ImageViewList = (List) observer.value;
        int index;
        if (!ImageViewList.isEmpty()) {
            for (index = 0; index < ImageViewList.size(); ++index) {
                final ImageView starImageView = (ImageView) ImageViewList.get(index);
                starImageView.setOnClickListener(new StarClickListener(this, index, textView, ImageViewList, starAnimation, lottieAnimationView, lottieAnimationView2));
            }
        }
        inflate.findViewById(R.id.btn_primary).setOnClickListener(new ActionClickListener(this, 0));
        inflate.findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_close).setOnClickListener(new ExitClickListener(this));
        // Uses the translucent, title-less style, so the dialog's look comes from the layout.
        return new androidx.appcompat.app.AlertDialog.Builder(this.getContext(), R.style.DialogNoTitleTranslucent).setView(inflate).create();
    }

    @Override
    public final void onStart() {
        super.onStart();

        Window window = this.getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        final int paddingPixel = DensityUtils.dpToPx(30.0f);
        // The same 30 dp is taken off both sides of the width below. For example, a 1080 px screen
        // with 90 px of padding gives a 900 px window.
        window.getDecorView().setPadding(paddingPixel, 0, paddingPixel, 0);
        // Only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The height follows the content.
        window.setLayout(PackageUtils.getScreenSize(this.getContext()).x - 2 * paddingPixel, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Logged in onStart, so it fires each time the dialog becomes started, not only when it is
        // created.
        Analytics.getInstance().logEvent("shown_rate_stars", null);
    }
}
