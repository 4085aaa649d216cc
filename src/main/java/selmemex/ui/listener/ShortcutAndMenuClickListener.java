/*
 * Handles three clicks chosen by type. On the shortcut suggestion dialog's confirm button it
 * clears the stored suggestion flag and draws a composite icon from up to four listed games over a
 * background with a logo. It then asks the launcher to add a shortcut that opens the landing
 * screen at the game assistant feature, and dismisses the dialog. On the traffic screen it opens a
 * traffic type dialog, and in a photo viewer it toggles the title, background and bottom overlays
 * together with the system bars.
 */
package selmemex.ui.listener;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.FragmentActivity;

import selmemex.SelmeMexAppAdapter;

import antivirus.security.clean.master.battery.ora.R;

import utils.PackageUtils;

import nestedscroll.DecorViewWrapper;
import nestedscroll.LegacyInsetsController;
import nestedscroll.Api26InsetsController;
import nestedscroll.Api30InsetsController;
import nestedscroll.Api35InsetsController;

import java.util.List;
import java.util.Random;

import app.core.ThLogger;

import ui.media.PhotoViewFragment;

import ora.lib.selmemex.model.GameApp;
import ora.lib.selmemex.ui.activity.SelmeMexMainActivity;
import ora.lib.main.ui.activity.LandingActivity;
import ora.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;

import app.game.assistant.GameAppStore;

import app.util.ColorUtils;

public final class ShortcutAndMenuClickListener implements View.OnClickListener {
    public final int type;
    /**
     * 0 expects the shortcut suggestion dialog fragment, 1 a NetworkTrafficMainActivity, and any
     * other value a PhotoViewFragment.PhotoViewHolder; the wrong kind makes the cast in onClick
     * throw ClassCastException.
     */
    public final Object target;

    public ShortcutAndMenuClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = type;
        Object object = target;
        switch (i) {
            case 0:
                SelmeMexMainActivity.SuggestCreateGameShortcutDialogFragment suggestCreateGameShortcutDialogFragment = (SelmeMexMainActivity.SuggestCreateGameShortcutDialogFragment) object;
                // The dialog's activity is cast to the main game screen, which supplies the
                // preferences, the game adapter and the strings used below.
                SelmeMexMainActivity selmeMexMainActivity = (SelmeMexMainActivity) suggestCreateGameShortcutDialogFragment.getActivity();
                SharedPreferences sharedPreferences = selmeMexMainActivity.getSharedPreferences("game_assistant", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
                // should_create_game_shortcut is set to false before the icon is built, so it is
                // stored even when no shortcut ends up requested.
                if (edit != null) {
                    edit.putBoolean("should_create_game_shortcut", false);
                    edit.apply();
                }
                ThLogger log = SelmeMexMainActivity.LOG;
                log.debug("==> onConfirmCreateGameShortcut");
                GameAppStore gameAppStore = GameAppStore.getInstance(selmeMexMainActivity);
                SelmeMexAppAdapter selmeMexAppAdapter = selmeMexMainActivity.adapter;
                List<GameApp> list;
                // A null games list yields a null list and so no shortcut, but the dialog is still
                // dismissed. Six games give subList(0, 4), a view of the first four; three games
                // are used as they are.
                if (selmeMexAppAdapter.games == null) {
                    list = null;
                } else {
                    if (selmeMexAppAdapter.games.size() >= 4) {
                        list = selmeMexMainActivity.adapter.games.subList(0, 4);
                    } else {
                        list = selmeMexMainActivity.adapter.games;
                    }
                }
                Resources resources = gameAppStore.context.getResources();
                // Canvas can only draw into a mutable bitmap, so the decoded background is copied
                // as a mutable ARGB_8888 bitmap; its size sets every slot position below.
                Bitmap copy = BitmapFactory.decodeResource(resources, R.drawable.bg_game_assistant_shortcut).copy(Bitmap.Config.ARGB_8888, true);
                Bitmap shortcutBitmap;
                if (copy != null) {
                    int width = copy.getWidth();
                    int height = copy.getHeight();
                    // Filtering and dither smooth the scaled icons.
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setFilterBitmap(true);
                    paint.setDither(true);
                    Canvas canvas = new Canvas(copy);
                    // A null or empty list leaves shortcutBitmap null, which skips the whole
                    // shortcut request.
                    if (!ColorUtils.isNullOrEmpty(list)) {
                        // Up to four game icons in a 2x2 grid, then the logo at the bottom right.
                        if (list.size() >= 1) {
                            // Each slot is scaled from the whole icon into its target rectangle.
                            // The first slot takes 0.0625 to 0.4375 of each side, so a 192 by 192
                            // background places it at (12, 12) to (84, 84). A game whose icon
                            // cannot be turned into a bitmap leaves its slot empty.
                            Bitmap icon = PackageUtils.drawableToBitmap(gameAppStore.getAppIcon(list.get(0).packageName));
                            if (icon != null) {
                                canvas.drawBitmap(icon, new Rect(0, 0, icon.getWidth(), icon.getHeight()),
                                        new Rect((int) (width * 0.0625), (int) (height * 0.0625),
                                        (int) (width * 0.4375), (int) (height * 0.4375)), paint);
                            }
                        }
                        // The second slot starts at 0.5625 of the width, the right half of the top
                        // row.
                        if (list.size() >= 2) {
                            Bitmap icon = PackageUtils.drawableToBitmap(gameAppStore.getAppIcon(list.get(1).packageName));
                            if (icon != null) {
                                canvas.drawBitmap(icon, new Rect(0, 0, icon.getWidth(), icon.getHeight()),
                                        new Rect((int) (width * 0.5625), (int) (height * 0.0625),
                                        (int) (width * 0.9375), (int) (width * 0.4375)), paint);
                            }
                        }
                        // For a 192 by 192 background the third slot spans (12, 108) to (84, 180),
                        // the left half of the bottom row.
                        if (list.size() >= 3) {
                            Bitmap icon = PackageUtils.drawableToBitmap(gameAppStore.getAppIcon(list.get(2).packageName));
                            if (icon != null) {
                                canvas.drawBitmap(icon, new Rect(0, 0, icon.getWidth(), icon.getHeight()),
                                        new Rect((int) (width * 0.0625), (int) (height * 0.5625),
                                        (int) (width * 0.4375), (int) (height * 0.9375)), paint);
                            }
                        }
                        if (list.size() >= 4) {
                            Bitmap icon = PackageUtils.drawableToBitmap(gameAppStore.getAppIcon(list.get(3).packageName));
                            if (icon != null) {
                                canvas.drawBitmap(icon, new Rect(0, 0, icon.getWidth(), icon.getHeight()),
                                        new Rect((int) (width * 0.5625), (int) (width * 0.5625),
                                        (int) (width * 0.9375), (int) (width * 0.9375)), paint);
                            }
                        }
                        // The logo is drawn last, from 0.75 of each side to the corner, so on a
                        // 192 by 192 background it fills (144, 144) to (192, 192) on top of any
                        // icon there.
                        Bitmap logo = BitmapFactory.decodeResource(resources, R.drawable.fg_shortcut_logo_game_assistant);
                        canvas.drawBitmap(logo, new Rect(0, 0, logo.getWidth(), logo.getHeight()),
                                new Rect((int) (width * 0.75), (int) (height * 0.75), width, height), paint);
                        shortcutBitmap = copy;
                    } else {
                        shortcutBitmap = null;
                    }
                } else {
                    shortcutBitmap = null;
                }
                if (shortcutBitmap != null) {
                    // The same label string is used by both the pinned path and the legacy
                    // broadcast path.
                    String string = selmeMexMainActivity.getString(R.string.title_shortcut_games);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Nothing is created when pinned shortcuts are not supported, and no fallback
                        // broadcast is sent either.
                        if (ShortcutManagerCompat.isRequestPinShortcutSupported(selmeMexMainActivity)) {
                            // The launch intent targets LandingActivity with action jump_feature
                            // and extras from_ui and to_feature, the same values the legacy path
                            // below puts in its launch intent.
                            Intent[] intents = {new Intent(selmeMexMainActivity, LandingActivity.class)};
                            intents[0].setAction("jump_feature");
                            intents[0].putExtra("from_ui", "Shortcut");
                            intents[0].putExtra("to_feature", "game_assistant");
                            // The shortcut id is a fixed string, so each request from here uses
                            // the same id.
                            ShortcutInfoCompat.Builder shortcutBuilder = new ShortcutInfoCompat.Builder(selmeMexMainActivity, "shortcut://game_assistant");
                            IconCompat iconCompat = IconCompat.createWithBitmap(shortcutBitmap);
                            shortcutBuilder.setIcon(iconCompat);
                            shortcutBuilder.setShortLabel(string);
                            shortcutBuilder.setIntents(intents);
                            // An empty label throws IllegalArgumentException out of onClick after
                            // the builder has been filled, and the dialog is then not dismissed.
                            if (TextUtils.isEmpty(string)) {
                                throw new IllegalArgumentException("Shortcut must have a non-empty label");
                            }
                            Intent[] shortcutIntents = intents;
                            if (shortcutIntents != null && shortcutIntents.length != 0) {
                                // The system sends the wrapped createShortcutResultIntent
                                // broadcast through this IntentSender once the shortcut is pinned;
                                // the PendingIntent combines FLAG_IMMUTABLE with
                                // FLAG_UPDATE_CURRENT.
                                ShortcutInfoCompat shortcutInfo = shortcutBuilder.build();
                                // A random request code keeps this PendingIntent distinct from
                                // earlier ones.
                                ShortcutManagerCompat.requestPinShortcut(selmeMexMainActivity, shortcutInfo, PendingIntent.getBroadcast(selmeMexMainActivity, new Random().nextInt(), ShortcutManagerCompat.createShortcutResultIntent(selmeMexMainActivity, shortcutInfo), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT).getIntentSender());
                            } else {
                                throw new IllegalArgumentException("Shortcut must have an intent");
                            }
                        }
                    } else {
                        // Before API 26 the shortcut goes out as the launcher install broadcast,
                        // carrying the name, icon bitmap and launch intent as extras; duplicate
                        // set to true allows a second copy if one already exists.
                        Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                        intent.putExtra("duplicate", true);
                        intent.putExtra("android.intent.extra.shortcut.NAME", string);
                        intent.putExtra("android.intent.extra.shortcut.ICON", shortcutBitmap);
                        Intent launchIntent = new Intent(selmeMexMainActivity, LandingActivity.class);
                        launchIntent.setAction("jump_feature");
                        launchIntent.putExtra("from_ui", "Shortcut");
                        launchIntent.putExtra("to_feature", "game_assistant");
                        intent.putExtra("android.intent.extra.shortcut.INTENT", launchIntent);
                        selmeMexMainActivity.sendBroadcast(intent);
                    }
                }
                // The dialog is dismissed whether or not a shortcut was requested.
                suggestCreateGameShortcutDialogFragment.dismissSafely(suggestCreateGameShortcutDialogFragment.getActivity());
                return;
            case 1:
                NetworkTrafficMainActivity networkTrafficMainActivity = (NetworkTrafficMainActivity) object;
                ThLogger log2 = NetworkTrafficMainActivity.LOG;
                // Opens TrafficTypeDialog under the tag SortDialogFragment; nothing else on the
                // traffic screen changes here.
                new NetworkTrafficMainActivity.TrafficTypeDialog().showSafely(networkTrafficMainActivity, "SortDialogFragment");
                return;
            default:
                PhotoViewFragment.PhotoViewHolder photoViewHolder = (PhotoViewFragment.PhotoViewHolder) object;
                PhotoViewFragment photoViewFragment = photoViewHolder.photoFragment;
                // Any title bar alpha above 0, including partway through a fade, counts as
                // overlays shown, so the click hides them; only a fully transparent title bar
                // brings them back.
                if (photoViewFragment.titleBar.getAlpha() > 0.0f) {
                    photoViewFragment.hideOverlays();
                    return;
                }
                // The background, title bar and optional bottom bar each fade to full opacity over
                // 200 ms; the bars are made visible first so the fades can be seen.
                photoViewFragment.backgroundView.animate().alpha(1.0f).setDuration(200L).start();
                photoViewFragment.titleBar.setVisibility(View.VISIBLE);
                photoViewFragment.titleBar.animate().alpha(1.0f).setDuration(200L).start();
                // The bottom bar returns only when the photo provider enables it.
                if (photoViewFragment.photoProvider.isBottomBarEnabled()) {
                    photoViewFragment.bottomView.setVisibility(View.VISIBLE);
                    photoViewFragment.bottomView.animate().alpha(1.0f).setDuration(200L).start();
                }
                FragmentActivity activity = photoViewFragment.getActivity();
                // System bars are restored only while the fragment is attached to an activity.
                if (activity != null) {
                    PackageUtils.setupSystemBars(activity);
                    Window window = activity.getWindow();
                    View decorView = activity.getWindow().getDecorView();
                    DecorViewWrapper viewHelper = new DecorViewWrapper(decorView);
                    // For example, API 33 selects Api30InsetsController, API 35 selects
                    // Api35InsetsController, and anything below 26 selects LegacyInsetsController;
                    // each wraps the window and decor view before show is called.
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Insets controller implementation chosen by API level.
                    (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? new Api35InsetsController(window, viewHelper)
                            : sdkInt >= Build.VERSION_CODES.R ? new Api30InsetsController(window, viewHelper)
                            : sdkInt >= Build.VERSION_CODES.O ? new Api26InsetsController(window, viewHelper) : new LegacyInsetsController(window, viewHelper)).show(2);
                    return;
                }
                return;
        }
    }
}
