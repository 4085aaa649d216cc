/*
 * Hosts a gallery fragment and a preview fragment in one container and switches between them by
 * hiding one and showing or adding the other, so each keeps its state. galleryVisible records
 * which one is on screen, and the back callback uses it: from the preview it returns to the
 * gallery, and from the gallery it finishes. Finishing first goes through an interstitial. A fresh
 * start stores the entry time in shared preferences. A recreated activity rebuilds its screen from
 * the saved bundle instead.
 */
package ora.lib.jalrivia.ui.activity;

import app.util.InterstitialUtils;

import ad.appopen.AdActivityCallbacks;
import ad.appopen.AdManager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import antivirus.security.clean.master.battery.ora.R;

import app.task.CallbackTask;

import adtype.AdType;

import java.util.ArrayList;

import mvp.AppView;

import ora.lib.common.ui.activity.AppBaseActivity;

import common.utils.DeepLinkRouter;

import jalrivia.ui.JalriViaGalleryFragment;
import jalrivia.ui.JalriViaPreviewFragment;

import app.core.BackgroundExecutor;

public class JalriViaSelectActivity extends AppBaseActivity<AppView> implements AdActivityCallbacks {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Written to the bundle under "mImages" and read back on recreation; on save it is copied into
     * a new typed list because putParcelableArrayList needs one.
     */
    public ArrayList selectedImages = new ArrayList();
    /**
     * Set by showGalleryFragment and showPreviewFragment; the back callback and
     * onSaveInstanceState read it.
     */
    public boolean galleryVisible = true;

    /**
     * Fragments are found by tag, so fragments that the FragmentManager restored after recreation
     * are reused rather than added twice. commitAllowingStateLoss lets this run even after state
     * has been saved, but such a change is not kept in the saved state.
     */
    public final void showGalleryFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Fragment previewFragment = getSupportFragmentManager().findFragmentByTag("preview_fragment");
        if (previewFragment != null) {
            transaction.hide(previewFragment);
        }
        Fragment galleryFragment = getSupportFragmentManager().findFragmentByTag("gallery_fragment");
        if (galleryFragment == null) {
            transaction.add(R.id.fragment_container, new JalriViaGalleryFragment(), "gallery_fragment");
        } else {
            transaction.show(galleryFragment);
        }
        transaction.commitAllowingStateLoss();
        this.galleryVisible = true;
    }

    public final void showPreviewFragment(ArrayList images, boolean refresh) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Fragment galleryFragment = getSupportFragmentManager().findFragmentByTag("gallery_fragment");
        if (galleryFragment != null) {
            transaction.hide(galleryFragment);
        }
        JalriViaPreviewFragment photoPreviewFragment = (JalriViaPreviewFragment) getSupportFragmentManager().findFragmentByTag("preview_fragment");
        if (photoPreviewFragment == null) {
            photoPreviewFragment = new JalriViaPreviewFragment();
            DeepLinkRouter.getInstance().setParameter(images, "photo_compress://images");
            transaction.add(R.id.fragment_container, photoPreviewFragment, "preview_fragment");
        } else {
            transaction.show(photoPreviewFragment);
            if (refresh) {
                photoPreviewFragment.updateGalleryImages(images);
            }
        }
        transaction.commitAllowingStateLoss();
        this.galleryVisible = false;
    }

    /**
     * Both ad callbacks call finishActivity, so the activity closes whether the interstitial shows
     * or fails.
     */
    @Override
    public final void finish() {
        InterstitialUtils.showInterstitialWithLoading(this, "I_JalriVia", new InterstitialUtils.InterstitialCallback() {
            @Override
            public final void onAdShown() {
                JalriViaSelectActivity.this.finishActivity();
            }

            @Override
            public final void onAdFailed(Activity activity) {
                JalriViaSelectActivity.this.finishActivity();
            }
        });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_photo_compress_select);
        // Enters the "I_JalriVia" interstitial scene at creation, before finish can ask for that
        // placement.
        AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_JalriVia");
        // Runs on every creation; when a bundle is present, the restore code below may switch the
        // screen to the preview afterwards.
        showGalleryFragment();
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // Back from the gallery leaves through the ad-backed finish; back from the preview
                // only returns to the gallery.
                if (JalriViaSelectActivity.this.galleryVisible) {
                    JalriViaSelectActivity.this.finish();
                } else {
                    JalriViaSelectActivity.this.showGalleryFragment();
                }
            }
        });
        // Fresh start only: stores the current time in milliseconds as the last entry time, then
        // returns so the restore path below runs only when a bundle exists.
        if (bundle == null) {
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences sharedPreferences = getSharedPreferences("photo_compressor", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
            if (edit == null) {
                return;
            }
            edit.putLong("last_enter_photo_compress_time", currentTimeMillis);
            edit.apply();
            return;
        }
        // Defaults to the gallery when the key is absent; the keys must match those written in
        // onSaveInstanceState.
        this.galleryVisible = bundle.getBoolean("mIsGalleryFragmentVisible", true);
        this.selectedImages = bundle.getParcelableArrayList("mImages");
        if (this.galleryVisible) {
            showGalleryFragment();
        } else {
            showPreviewFragment(this.selectedImages, false);
        }
    }

    @Override
    public final void onDestroy() {
        Context applicationContext = getApplicationContext();
        // Queues a CallbackTask with code 2 and "photo_compress" on the background executor, using
        // the application context so the task does not hold the destroyed activity.
        BackgroundExecutor.executor.execute(new CallbackTask(2, applicationContext, "photo_compress"));
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putBoolean("mIsGalleryFragmentVisible", this.galleryVisible);
        bundle.putParcelableArrayList("mImages", new ArrayList<>(this.selectedImages));
        super.onSaveInstanceState(bundle);
    }
}
