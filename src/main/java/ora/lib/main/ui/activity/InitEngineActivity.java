/*
 * Scripted start-up screen that reveals six device-information rows on a timer while a ring sweep
 * and a Lottie animation play. onCreate builds the rows into the list shared with the adapter and
 * posts one task per row through mainHandler, at 1 to 5 seconds and the engine row at 8.2 seconds.
 * Tasks that reach checkDelay either call finishInitEngine or post another check. finishInitEngine
 * completes the ring, switches the Lottie segment and marks the engine row done. Back presses are
 * blocked throughout. Because every delayed task goes through mainHandler, onDestroy can drop all
 * pending ones at once.
 */
package ora.lib.main.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import app.bridge.InitRunnable;
import app.core.ThLogger;
import app.ui.adapter.InitEngineAdapter;
import app.ui.click.ActionClickListener;
import app.antivirus.DispatchRunnable;
import app.main.listeners.NotifyItemChangedRunnable;
import util.StringHelper;

import ad.appopen.AdManager;

import adtype.AdType;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.ironsource.ih_2;
import com.ironsource.kh_2;
import com.ironsource.lh_2;
import com.welvelix.common.ui.view.ThinkRecyclerView;

import device.AppTaskLauncher;
import deviceinfo.ScreenInfoUtils;

import initengine.InitEngineItem;

import mvp.AppView;

import java.util.ArrayList;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.main.ui.view.InitEngineRingAnimView;

import utils.LocaleUtils;
import utils.PackageUtils;

@SuppressLint({"ClickableViewAccessibility", "NotifyDataSetChanged"})
public class InitEngineActivity extends AppBaseActivity<AppView> {
    public static final ThLogger LOG = new ThLogger("InitEngineActivity");
    public Button startButton;
    public InitEngineAdapter adapter;
    public boolean engineReady;
    public InitEngineRingAnimView ringAnimView;
    public LottieAnimationView animationView;
    // The adapter holds this same list, so adding to it and notifying is enough to update the
    // rows.
    public final ArrayList<InitEngineItem> items = new ArrayList<>();
    // Bound to the main looper, so posted tasks can touch views directly.
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ThinkRecyclerView optimizeInfoList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init_engine);
        AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_InitEngine");
        ThinkRecyclerView thinkRecyclerView = (ThinkRecyclerView) findViewById(R.id.rv_optimize_info);
        this.optimizeInfoList = thinkRecyclerView;
        // Programmatic smooth scrolls use SlowSmoothScroller through this manager.
        thinkRecyclerView.setLayoutManager(new SlowScrollLinearLayoutManager(this));
        this.optimizeInfoList.setHasFixedSize(true);
        // User interaction stays off until finishInitEngine turns it back on.
        this.optimizeInfoList.setIsInteractive(false);
        InitEngineAdapter initEngineAdapter = new InitEngineAdapter(this);
        this.adapter = initEngineAdapter;
        initEngineAdapter.items = this.items;
        this.optimizeInfoList.setAdapter(this.adapter);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById(R.id.lottie_animation);
        this.animationView = lottieAnimationView;
        lottieAnimationView.setMinAndMaxFrame("start");
        // Loops the "start" segment with no end until finishInitEngine changes the count.
        this.animationView.setRepeatMode(LottieDrawable.RESTART);
        this.animationView.setRepeatCount(LottieDrawable.INFINITE);
        this.animationView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.ringAnimView = (InitEngineRingAnimView) findViewById(R.id.ring_anim_view);
        this.startButton = (Button) findViewById(R.id.btn_start);
        // After a restore the list is reset to the top.
        if (savedInstanceState != null) {
            this.optimizeInfoList.scrollToPosition(0);
        }
        // Back presses do nothing for the whole life of this screen.
        getOnBackPressedDispatcher().addCallback(this, new BackPressBlocker(true));
        this.startButton.setOnClickListener(new ActionClickListener(this, 3));
        this.animationView.playAnimation();
        // First phase sweeps the ring from 0 to 216 of 360 degrees over 5 s; finishInitEngine
        // continues from wherever it stopped.
        this.ringAnimView.animateSweep(0, 216, 5000L, null);
        // The start button stays dimmed and disabled in onCreate.
        this.startButton.setEnabled(false);
        this.startButton.setAlpha(0.2f);
        InitEngineItem device = new InitEngineItem(R.drawable.ic_init_engine_item_device, getString(R.string.device), Build.BRAND + " " + Build.MODEL);
        InitEngineItem systemOsVersion = new InitEngineItem(R.drawable.ic_init_engine_item_os_version, getString(R.string.text_system_os_version_label), String.format("Android %s", Build.VERSION.RELEASE));
        InitEngineItem screenResolution = new InitEngineItem(R.drawable.ic_init_engine_item_screen, getString(R.string.text_screen_resolution), ScreenInfoUtils.getScreenResolution(this));
        StringBuilder dpiBuilder = new StringBuilder();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        InitEngineItem screenDpi = new InitEngineItem(R.drawable.ic_init_engine_item_screen, getString(R.string.text_screen_density), StringHelper.appendPair(displayMetrics.densityDpi, " DPI", dpiBuilder));
        // Storage use is formatted with the app locale. For example, 42 becomes "42%".
        InitEngineItem storage = new InitEngineItem(R.drawable.ic_init_engine_item_storage, getString(R.string.text_title_storage_used), String.format(LocaleUtils.getLocale(), "%d%%", Integer.valueOf(AppTaskLauncher.getStorageUsedPercent())));
        InitEngineItem engine = new InitEngineItem(R.drawable.ic_init_engine_item_engine, getString(R.string.text_init_engine), "");
        this.items.add(device);
        this.items.add(systemOsVersion);
        this.items.add(screenResolution);
        this.items.add(screenDpi);
        this.items.add(storage);
        this.items.add(engine);
        // Row order is fixed here: the engine row is added sixth, at index 5, which
        // finishInitEngine relies on.
        this.adapter.notifyDataSetChanged();
        this.optimizeInfoList.scrollToPosition(0);
        // Each task receives this activity and its row; the delays stagger the rows one second
        // apart, with the engine row last at 8.2 s.
        postDelayed(new InitRunnable(1, this, device), 1000L);
        postDelayed(new ih_2(1, this, systemOsVersion), 2000L);
        postDelayed(new NotifyItemChangedRunnable(this, screenResolution), 3000L);
        postDelayed(new com.unity3d.services.core.properties.a_2(3, this, screenDpi), 4000L);
        postDelayed(new kh_2(2, this, storage), 5000L);
        postDelayed(new lh_2(2, this, engine), 8200L);
    }

    @Override
    public final void onDestroy() {
        this.animationView.cancelAnimation();
        // Passing null removes every pending task and message, so no posted step runs against a
        // destroyed activity.
        this.mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Picks the night or day Lottie asset set on each resume and restarts playback.
        if (PackageUtils.isNightMode(this)) {
            this.animationView.setAnimation("lottie/init_engine/init_engine_night/data.json");
            this.animationView.setImageAssetsFolder("lottie/init_engine/init_engine_night/images");
        } else {
            this.animationView.setAnimation("lottie/init_engine/init_engine/data.json");
            this.animationView.setImageAssetsFolder("lottie/init_engine/init_engine/images");
        }
        this.animationView.playAnimation();
    }

    // Runs once the engine delay ends. The ring eases from its last angle to a full 360 degrees
    // over 1 s, and a follow-up task is posted 1.5 s later.
    public final void finishInitEngine(InitEngineItem initEngineItem) {
        InitEngineRingAnimView ringAnimView = this.ringAnimView;
        ringAnimView.animateSweep(ringAnimView.lastSweepAngle, 360.0f, 1000L, new AccelerateInterpolator());
        postDelayed(new DispatchRunnable(this, 2), 1500L);
        // Stops the infinite loop: the "end" segment replays once and the animation stops.
        this.animationView.setRepeatCount(1);
        this.animationView.setMinAndMaxFrame("end\r");
        initEngineItem.info = getString(R.string.done);
        initEngineItem.processing = false;
        // Index 5 is the engine row, so only that row is redrawn with the "done" text and without
        // its processing state.
        this.adapter.notifyItemChanged(5);
        this.optimizeInfoList.setIsInteractive(true);
    }

    // A diff above zero postpones completion. Each call then posts another task 200 ms later that
    // carries the same diff and item.
    public final void checkDelay(InitEngineItem engine, int diff) {
        // Zero or negative means no wait is left, so the engine row finishes immediately.
        if (diff <= 0) {
            LOG.debug("delay ends: " + diff);
            finishInitEngine(engine);
            return;
        }
        LOG.debug("delay init engine completion: " + diff);
        postDelayed(new com.unity3d.services.core.properties.c_2(this, diff, 2, engine), 200L);
    }

    // All timed steps go through here so that onDestroy can cancel them together.
    public final void postDelayed(Runnable runnable, long delay) {
        this.mainHandler.postDelayed(runnable, delay);
    }

    // Swaps the default smooth scroller for the slower one on every smoothScrollToPosition call.
    public static final class SlowScrollLinearLayoutManager extends LinearLayoutManager {
        public SlowScrollLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            RecyclerView.SmoothScroller linearSmoothScroller = new SlowSmoothScroller(recyclerView.getContext());
            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }
    }
}
