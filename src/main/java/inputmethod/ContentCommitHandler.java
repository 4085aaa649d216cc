/*
 * Handler that serves three unrelated hosts, with each method casting the stored host to the type
 * it needs. onCommitContent delivers input-method content into an edit text, onItemClick resets
 * app-lock state from a developer screen, and onClick brings the previous photo card back into
 * view with an animation. Only the method that matches the host's real type can run; the others
 * would throw ClassCastException. ContentInputConnection calls onCommitContent and falls back to
 * the wrapped connection whenever it returns false.
 */
package inputmethod;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import app.applock.AppLockManager;
import app.security.lock.ServiceCallback;

import cleanup.ClearRunnable;

import com.welvelix.common.ui.view.TitleBar;

import nestedscroll.h_2;
import nestedscroll.v0_2;

import listitem.DeveloperItem;

import lockprefs.LockConfig;

import mvp.PresenterHolder;

import ora.lib.applock.service.AppLockMonitorService;
import ora.lib.applock.ui.activity.AppLockDeveloperActivity;
import ora.lib.fenbevex.ui.activity.CancelAnimatorListener;
import ora.lib.fenbevex.ui.activity.FenbeVexOperationActivity;

import fenbevex.model.AlbumPhoto;

import presenters.SwipeCleanPresenter;

import services.ServiceStarter;

public final class ContentCommitHandler implements DeveloperItem.ResultListener, TitleBar.ButtonClickListener {
    /**
     * The view or activity this handler acts for; its real type decides which method can be used.
     */
    public final KeyEvent.Callback host;

    public ContentCommitHandler(KeyEvent.Callback host) {
        this.host = host;
    }

    public final boolean onCommitContent(@NonNull ContentInfo contentInfo, int id, @Nullable Bundle args) {
        AppCompatEditText aed = (AppCompatEditText) this.host;
        // Flag 1 asks for read permission on the content URI.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) && ((id & 1) != 0)) {
            // If the permission request throws, the content is refused and false is returned, so
            // ContentInputConnection passes the commit on to the wrapped connection.
            try {
                contentInfo.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }

            // On API 25 and later impl is always the platform form, so this stores the real
            // InputContentInfo in the extras under the androidx key.
            Parcelable inputContentInfo = (Parcelable) contentInfo.impl.getInfo();
            // Get a mutable Bundle so that we can add
            // EXTRA_INPUT_CONTENT_INFO.
            if (args == null) {
                args = new Bundle();
            } else {
                // Copying leaves the caller's Bundle untouched.
                args = new Bundle(args);
            }
            args.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        // Wraps the content URI as a one-item clip described by the input's ClipDescription.
        ClipData clip = new ClipData(contentInfo.impl.getDescription(), new ClipData.Item(contentInfo.impl.getContentUri()));
        h_2.b_2 builder;
        // Both branches are given the clip and the value 2. API S and later use h_2.a_2; older
        // versions fill the fields of an h_2.c_2 directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder = new h_2.a_2(clip, 2);
        } else {
            h_2.c_2 compatBuilder = new h_2.c_2();
            builder = compatBuilder;
            compatBuilder.a = clip;
            compatBuilder.b = 2;
        }
        // The link URI may be null. The extras are null when flag 1 was unset or the API is below
        // 25 and no Bundle was passed.
        builder.a(contentInfo.impl.getLinkUri());
        builder.setExtras(args);
        // Returns true only when v0_2.j gives back null for the built payload. Any non-null result
        // gives false, which sends the commit to the wrapped connection.
        return v0_2.j(aed, builder.build()) == null;
    }

    /**
     * Only item id 1 does anything; every other id is ignored.
     */
    @Override
    public final void onItemClick(int adapterPosition, int itemId) {
        AppLockDeveloperActivity developerActivity = (AppLockDeveloperActivity) this.host;
        if (itemId == 1) {

            AppLockManager.getInstance(developerActivity).setEnabled(false);

            AppLockManager appLockManager = AppLockManager.getInstance(developerActivity);
            Context context = appLockManager.context;
            // Sends a stop_monitor request to the monitor service through ServiceStarter, built on
            // the lock manager's context, right after lock is disabled.
            Intent intent = new Intent(context, AppLockMonitorService.class);
            intent.setAction("stop_monitor");
            ServiceStarter.getInstance(context).startService(intent, false, false, new ServiceCallback());

            SharedPreferences sharedPreferences = developerActivity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            // A null preferences object is tolerated; in that case the inited flag is left as it
            // was.
            SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
            if (editor != null) {
                editor.putBoolean("inited", false);
                editor.apply();
            }

            // Resets the lock to disabled with lock type 1 and no password, pattern or security
            // question.
            final LockConfig lockConfig = LockConfig.getInstance(developerActivity);
            lockConfig.setLockEnabled(false);
            lockConfig.setLockType(1);
            lockConfig.setPassword(null);
            lockConfig.setPattern(null);
            lockConfig.setSecurityQuestion(null, null);


            // ClearRunnable runs on its own thread, so the toast below can appear before it
            // finishes.
            new Thread(new ClearRunnable(developerActivity, 1)).start();

            Toast.makeText(developerActivity, "Cleared!", Toast.LENGTH_SHORT)
                    .show();
        }
    }


    /**
     * Ignores the click while the activity's isAnimating flag is set. Otherwise it binds the
     * previous photo to the front card and the current photo to the back card, then plays seven
     * animations together for 300 ms. The back card shrinks to 90%, the label for the previous
     * swipe direction fades out, and the front container slides, rises, fades in and turns back
     * upright to rest.
     */
    @Override
    public final void onClick(View view) {
        FenbeVexOperationActivity fenbeVexOperationActivity = (FenbeVexOperationActivity) this.host;
        PresenterHolder<SwipeCleanPresenter> presenterHolder = fenbeVexOperationActivity.presenterHolder;
        if (fenbeVexOperationActivity.isAnimating) {
            return;
        }
        // Both photos are read before any view changes. previousPhoto is dereferenced below, so it
        // must be non-null.
        AlbumPhoto previousPhoto = presenterHolder.getPresenter().getPreviousPhoto();
        AlbumPhoto currentPhoto = presenterHolder.getPresenter().getCurrentPhoto();
        fenbeVexOperationActivity.backCardView.setVisibility(View.VISIBLE);
        fenbeVexOperationActivity.bindPhoto(fenbeVexOperationActivity.frontCardView, previousPhoto);
        fenbeVexOperationActivity.bindPhoto(fenbeVexOperationActivity.backCardView, currentPhoto);
        ObjectAnimator backScaleX = ObjectAnimator.ofFloat(fenbeVexOperationActivity.backCardView, View.SCALE_X, 1.0f, 0.9f);
        ObjectAnimator backScaleY = ObjectAnimator.ofFloat(fenbeVexOperationActivity.backCardView, View.SCALE_Y, 1.0f, 0.9f);
        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(previousPhoto.swipedRight ? fenbeVexOperationActivity.rightSwipeLabel : fenbeVexOperationActivity.leftSwipeLabel, View.ALPHA, 1.0f, 0.0f);
        // The sign follows the previous swipe. A right swipe starts the card at +swipeDistance and
        // +20 degrees, and a left swipe at -swipeDistance and -20 degrees, so the card comes back
        // from the side it was swiped to.
        int slideSign = 1;
        if (!previousPhoto.swipedRight) {
            slideSign = -1;
        }
        ObjectAnimator frontSlide = ObjectAnimator.ofFloat(fenbeVexOperationActivity.frontCardContainer, View.TRANSLATION_X, fenbeVexOperationActivity.swipeDistance * slideSign, 0.0f);
        // The card also starts 200 px below its rest position.
        ObjectAnimator frontRise = ObjectAnimator.ofFloat(fenbeVexOperationActivity.frontCardContainer, View.TRANSLATION_Y, 200.0f, 0.0f);
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(fenbeVexOperationActivity.frontCardContainer, View.ALPHA, 0.0f, 1.0f);
        int tiltSign = 1;
        if (!previousPhoto.swipedRight) {
            tiltSign = -1;
        }
        ObjectAnimator frontTilt = ObjectAnimator.ofFloat(fenbeVexOperationActivity.frontCardContainer, View.ROTATION, tiltSign * 20, 0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(frontSlide, fadeInAnimator, frontTilt, frontRise, fadeOutAnimator, backScaleX, backScaleY);
        animatorSet.setDuration(300L);
        animatorSet.addListener(new CancelAnimatorListener(fenbeVexOperationActivity));
        animatorSet.start();
    }
}
