/*
 * Turns the display into a full-screen colour field for checking the screen. onCreate hides the
 * system bars through a controller chosen by API level, styles a translucent title bar with a
 * palette button, paints the background red and shows a label with the screen's pixel size. Fading
 * the overlay and the palette in and out is coordinated by three flags; isAnimating acts as a
 * guard, so showMainView and hideMainView ignore calls while a fade is running. Back closes an
 * open palette before leaving, and finish shows the "I_ScreenCheck" interstitial before closing.
 */
package ora.lib.screencheck.ui.activity;

import selmemex.ActionClickListener;

import ad.appopen.AdManager;

import adtype.AdType;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.view.TitleBar;

import app.core.ThLogger;

import insetscontrol.WindowController;

import app.util.InterstitialUtils;

import java.util.ArrayList;

import masklistener.MaskClickListener;

import mvp.AppView;

import nestedscroll.Api26WindowController;
import nestedscroll.Api30WindowController;
import nestedscroll.Api35WindowController;
import nestedscroll.LegacyWindowController;
import nestedscroll.WindowInsetsHelper;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.screencheck.ui.view.PaletteView;

import app.battery.gradient.NetworkSpeedAdListener;
import app.battery.gradient.ScreenCheckClickListener;

import utils.PackageUtils;

public class ScreenCheckActivity extends AppBaseActivity<AppView> {

    public View backgroundView;
    public View mainView;
    /**
     * Starts true to match the opaque overlay that onCreate sets up by calling
     * showMainView(false).
     */
    public boolean isMainVisible = true;
    public PaletteView paletteView;
    /**
     * Shared by the overlay and palette fades; it is set when a fade starts and cleared in that
     * fade's end listener.
     */
    public boolean isAnimating = false;
    /**
     * Read by onBackPressed; hidePalette clears it only once the palette's fade-out ends.
     */
    public boolean isPaletteShown = false;

    public static final int defaultValue = 0;

    @Override
    public void finish() {
        // Both outcomes call finishActivity, so the screen closes whether or not the ad shows.
        // Calling finish here would recurse into this override.
        InterstitialUtils.showInterstitialWithLoading(this, "I_ScreenCheck", new InterstitialUtils.InterstitialCallback() {
            @Override
            public final void onAdShown() {
                int defaultValue = ScreenCheckActivity.defaultValue;
                ScreenCheckActivity.this.finishActivity();
            }

            @Override
            public final void onAdFailed(Activity activity) {
                int defaultValue = ScreenCheckActivity.defaultValue;
                ScreenCheckActivity.this.finishActivity();
            }
        });
    }



    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_screen_check);
        AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_ScreenCheck");
        ThLogger logger = PackageUtils.logger;

        // Pick the window controller that matches the running API level
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        WindowInsetsHelper insetsHelper = new WindowInsetsHelper(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        WindowController controller;
        // The checks run from newest to oldest with >=, so each device gets the most recent
        // matching controller; reordering them would pick an older one.
        if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            controller = new Api35WindowController(window, insetsHelper);
        } else if (sdkInt >= Build.VERSION_CODES.R) {
            controller = new Api30WindowController(window, insetsHelper);
        } else if (sdkInt >= Build.VERSION_CODES.O) {
            controller = new Api26WindowController(window, insetsHelper);
        } else {
            controller = new LegacyWindowController(window, insetsHelper);
        }
        controller.hide(2);
        controller.applyBehavior();

        PackageUtils.enableEdgeToEdge(this, true);
        PackageUtils.disableEdgeToEdge(getWindow(), false);

        TitleBar titleBar = (TitleBar) findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        ArrayList arrayList = new ArrayList();
        arrayList.add(new TitleBar.TitleButton
                (new TitleBar.IconResource(R.drawable.ic_vector_palette),
                        new TitleBar.TextResource(R.string.title_bad_point_detection),
                        new ScreenCheckClickListener(this)));
        TitleBar.TitleBarConfigure titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.setTitle(R.string.title_screen_check);

        // Colours and buttons are assigned straight onto the TitleBar before apply, so apply
        // renders with them.
        TitleBar titleBar2 = titleBarConfigure.titleBar;
        titleBar2.backgroundColor = ContextCompat.getColor(titleBar2.getContext(), R.color.half_transparent_gray);
        titleBar2.titleTextColor = getResources().getColor(antivirus.security.clean.master.battery.ora.R.color.white, null);
        titleBar2.buttonColor = ContextCompat.getColor(titleBar2.getContext(), antivirus.security.clean.master.battery.ora.R.color.white);
        titleBar2.buttons = arrayList;

        titleBarConfigure.setBackClickListener(new ActionClickListener(this, 1));
        titleBarConfigure.apply();


        backgroundView = findViewById(R.id.v_background);
        // The screen starts filled with red until another colour is chosen.
        backgroundView.setBackgroundColor(getColor(R.color.red));
        mainView = findViewById(R.id.v_main);
        paletteView = (PaletteView) findViewById(R.id.v_palette);
        paletteView.setListener(new NetworkSpeedAdListener(this));
        findViewById(R.id.v_mask).setOnClickListener(new MaskClickListener(this, 1));


        // Builds "<width> × <height>", formatting each side through how_many_pixels; for a 1080 by
        // 2400 screen that is format(1080) + " × " + format(2400).
        TextView textView = (TextView) findViewById(R.id.tv_pixel);
        Object[] objArr = new Object[1];
        Object[] objArr2 = new Object[1];
        Point point = PackageUtils.getScreenSize(this);
        StringBuilder labelBuilder = new StringBuilder();
        objArr2[0] =  point.x;
        labelBuilder.append(getString(R.string.how_many_pixels, objArr2)).append(" × ");
        objArr[0] = point.y;
        String label = labelBuilder.append(getString(R.string.how_many_pixels, objArr)).toString();
        textView.setText(label);
        // No fade at startup; isAnimating is still false, so the guard lets this call through.
        showMainView(false);
    }

    public void showMainView(boolean needAnimation) {
        // A call made while a fade runs is dropped, not queued.
        if (isAnimating) {
            return;
        }

        // With animation, isMainVisible turns true only when the fade ends; without it, the flag
        // changes immediately.
        if (needAnimation) {
            isAnimating = true;
            mainView.animate().alpha(1.0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animator) {
                    ScreenCheckActivity activity = ScreenCheckActivity.this;
                    activity.isMainVisible = true;
                    activity.isAnimating = false;
                }
            }).start();
        } else {
            mainView.setAlpha(1.0f);
            isMainVisible = true;
        }
        // Runs on both paths, right away, even while a fade is still in progress.
        PackageUtils.refreshSystemUi(this);
    }

    /** Fades out the title and size text so the colour fills the screen. */
    public void hideMainView() {
        if (isAnimating) {
            return;
        }
        isAnimating = true;
        mainView.animate().alpha(0.0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                ScreenCheckActivity activity = ScreenCheckActivity.this;
                activity.isMainVisible = false;
                activity.isAnimating = false;
            }
        }).start();
    }

    /** A colour was picked on the palette: the palette closes and the colour fills the screen. */
    public void onColorApplied() {
        // hidePalette sets isAnimating to true, and resetting it here lets hideMainView pass its
        // guard, so both fades run together.
        hidePalette();
        isAnimating = false;
        hideMainView();
    }

    public void hidePalette() {
        // Unlike the overlay methods, this does not check the guard, so the palette always starts
        // fading.
        isAnimating = true;
        paletteView.animate().alpha(0.0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                ScreenCheckActivity activity = ScreenCheckActivity.this;
                activity.isPaletteShown = false;
                activity.isAnimating = false;
                // The palette keeps receiving clicks until its fade-out has fully finished.
                activity.paletteView.setIsClickable(false);
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        // While the palette is open, Back only closes the palette; otherwise the default back
        // handling runs.
        if (isPaletteShown) {
            hidePalette();
            return;
        }

        super.onBackPressed();
    }
}
