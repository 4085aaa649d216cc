/*
 * Builds a horizontal bar in code, made of a back icon, a title and subtitle column and a row of
 * buttons, and redraws all of it from public fields in update(). The configure object from
 * getConfigure writes those fields. Its apply(), like refresh, setLoading and a real mode change,
 * calls update, so most settings show only once update runs. Right-side buttons are merged from up
 * to ten lists without duplicates. Each becomes an icon or text view whose clicks go through the
 * item's dispatchClick, which forwards to the first listener that is set. A mode change notifies
 * up to four listeners before redrawing.
 */
package com.welvelix.common.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.core.ThLogger;

/**
 * The screens' title bar: a back button, a title (and optional subtitle) and a row of action
 * buttons on the right. Screens fill it through {@link #getConfigure()}: set the title, the back
 * listener and the buttons, then apply. Several nested names are the same thing under the names
 * that the screens use (an item, its icon, its text, a click listener, a mode).
 */
public class TitleBar extends LinearLayout {
    public static final ThLogger LOGGER = new ThLogger(TitleBar.class.getSimpleName());

    // ---- search text listeners ----
    public interface g_2 {
        /**
         * Receives the search text; setSearchText passes an empty string in place of null.
         */
        void a(String text);
    }

    /**
     * Screens implement the named method, and the default a forwards to it, so setSearchText can
     * call either listener type through a.
     */
    public interface OnSearchListener extends g_2 {
        void onSearchTextChanged(String text);

        @Override
        default void a(String text) {
            onSearchTextChanged(text);
        }
    }

    /** Forgets the bar's popup menu once it is dismissed. */
    public static final class ResolvedResult implements PopupWindow.OnDismissListener {
        public final TitleBar titleBar;

        public ResolvedResult(TitleBar titleBar) {
            this.titleBar = titleBar;
        }

        @Override
        public void onDismiss() {
            // Drops the reference once the popup closes, so the field no longer points to a
            // dismissed window.
            titleBar.popupWindow = null;
        }
    }

    // ---- modes ----
    public enum TitleMode { View, Edit, Search }

    /**
     * Mode changes convert between this enum and TitleMode by ordinal, so both must keep the same
     * constant order.
     */
    public enum k_2 { View, Edit, Search }

    /**
     * switchMode maps this to TitleMode by ordinal too, so its order must match.
     */
    public enum Action { View, Edit, Search }

    /**
     * Called by switchTitleMode after the field changes, and only when the mode really differs.
     */
    public interface TitleModeChangedListener {
        void onTitleModeChanged(TitleMode mode);
    }

    public interface OnTitleModeChangedListener {
        void onTitleModeChanged(TitleMode mode);
    }

    /**
     * Receives the new mode as the k_2 constant with the same ordinal.
     */
    public interface d_2 {
        void a(k_2 mode);
    }

    // ---- item click listeners: every name is a View.OnClickListener ----
    public interface h_2 extends View.OnClickListener {
        /**
         * Implementers supply d and onClick forwards to it; dispatchClick calls d directly for
         * these listeners.
         */
        void d(View view);

        @Override
        default void onClick(View view) {
            d(view);
        }
    }

    /**
     * Each sub-interface of this kind overrides d to forward to its own named method, so a screen
     * writes only that method and both onClick and d reach it.
     */
    public interface OnButtonClickListener extends h_2 {
        void onButtonClick(View view);

        @Override
        default void d(View view) {
            onButtonClick(view);
        }
    }

    /**
     * Declares onClick abstract again, so implementers write onClick itself, and d forwards to it.
     * There is no loop, because onClick no longer calls d.
     */
    public interface ButtonClickListener extends h_2 {
        @Override
        void onClick(View view);

        @Override
        default void d(View view) {
            onClick(view);
        }
    }

    /**
     * Same contract as ButtonClickListener, under another name.
     */
    public interface MenuItemClickListener extends ButtonClickListener {
    }

    public interface OnItemClickListener extends h_2 {
        void onItemClick(View view);

        @Override
        default void d(View view) {
            onItemClick(view);
        }
    }

    public interface OnUpgradeClickListener extends h_2 {
        void onUpgradeClick(View view);

        @Override
        default void d(View view) {
            onUpgradeClick(view);
        }
    }

    public interface OnTitleMenuClickListener extends h_2 {
        void onTitleMenuClick(View view);

        @Override
        default void d(View view) {
            onTitleMenuClick(view);
        }
    }

    public interface PopupMenuClickListener extends h_2 {
        void onPopupMenuClick(View anchor);

        @Override
        default void d(View view) {
            onPopupMenuClick(view);
        }
    }

    // ---- icons: a drawable resource ----
    /** An icon by drawable resource id (resId and drawableResId hold the same id). */
    public static class IconSpec {
        /**
         * update reads only resId, so an icon built without arguments that sets only drawableResId
         * is drawn as a text button.
         */
        public int resId;
        public int drawableResId;

        public IconSpec() {
        }

        public IconSpec(int resId) {
            this.resId = resId;
            this.drawableResId = resId;
        }
    }

    /**
     * The icon type that item fields and getIcon use; the named subclasses below only add
     * constructors.
     */
    public static class b_2 extends IconSpec {
        public b_2() {
        }

        public b_2(int resId) {
            super(resId);
        }
    }

    public static class TitleIcon extends b_2 {
        public TitleIcon(int resId) { super(resId); }
    }

    public static class ButtonIcon extends b_2 {
        public ButtonIcon(int resId) { super(resId); }
    }

    public static class IconResource extends b_2 {
        public IconResource(int resId) { super(resId); }
    }

    public static class IconRes extends b_2 {
        public IconRes(int resId) { super(resId); }
    }

    public static class ResIcon extends b_2 {
        public ResIcon(int resId) { super(resId); }
    }

    public static class TitleBarIcon extends b_2 {
        public TitleBarIcon(int resId) { super(resId); }
    }

    public static class IconInfo extends b_2 {
        public IconInfo(int resId) { super(resId); }
    }

    public static class ImageSource extends b_2 {
        public ImageSource(int resId) { super(resId); }
    }


    // ---- texts: a string resource or a plain string ----
    /** A text: a plain string, else a string resource (resId and textResId hold the same id). */
    public static class TextSpec {
        public int resId;
        public int textResId;
        public String text;

        public TextSpec() {
        }

        public TextSpec(int resId) {
            this.resId = resId;
            this.textResId = resId;
        }

        public TextSpec(String text) {
            this.text = text;
        }

        public String getText(Context context) {
            if (text != null) {
                return text;
            }
            // A plain string wins over a resource; with neither set (resId 0) the result is null,
            // which a TextView shows as empty.
            return resId != 0 ? context.getString(resId) : null;
        }
    }

    /**
     * The text type that button items store; the named subclasses below differ only in name.
     */
    public static class e_2 extends TextSpec {
        public e_2() {
        }

        public e_2(int resId) {
            super(resId);
        }

        public e_2(String text) {
            super(text);
        }
    }

    public static class TitleText extends e_2 {
        public TitleText(int resId) { super(resId); }
        public TitleText(String text) { super(text); }
    }

    public static class ButtonText extends e_2 {
        public ButtonText(int resId) { super(resId); }
        public ButtonText(String text) { super(text); }
    }

    public static class TextResource extends e_2 {
        public TextResource(int resId) { super(resId); }
        public TextResource(String text) { super(text); }
    }

    public static class TextRes extends e_2 {
        public TextRes(int resId) { super(resId); }
        public TextRes(String text) { super(text); }
    }

    public static class ResText extends e_2 {
        public ResText(int resId) { super(resId); }
        public ResText(String text) { super(text); }
    }

    public static class TitleBarText extends e_2 {
        public TitleBarText(int resId) { super(resId); }
        public TitleBarText(String text) { super(text); }
    }

    public static class TextInfo extends e_2 {
        public TextInfo(int resId) { super(resId); }
        public TextInfo(String text) { super(text); }
    }

    public static class TextSource extends e_2 {
        public TextSource(int resId) { super(resId); }
        public TextSource(String text) { super(text); }
    }


    public static class TextHolder extends e_2 {
        public TextHolder(int resId) { super(resId); }
        public TextHolder(String text) { super(text); }
    }

    public static class Label extends e_2 {
        public Label(int resId) { super(resId); }
        public Label(String text) { super(text); }
    }

    // ---- right-side buttons ----
    public static class i_2 {
        /**
         * Two icon fields; getIcon prefers c and falls back to icon.
         */
        public b_2 icon;
        public b_2 c;
        public e_2 text;
        public View.OnClickListener listener;
        /**
         * update shows the button only while both visible and f are true.
         */
        public boolean visible = true;
        /** False hides the button. */
        public boolean f = true;
        /** Shows a small dot on the button. */
        public boolean e;
        /** Text and listener under their other names. */
        public e_2 b;
        public View.OnClickListener h;
        /**
         * Set by update to the view last built for this item and replaced on every redraw.
         */
        public View view;
        /** The text as the overflow menu reads it. */
        public TextSpec title;
        /** Tints the icon and text in the overflow menu. */
        public boolean tinted;
        /** Dims the overflow menu row and ignores its clicks. */
        public boolean disabled;
        public boolean enabled = true;
        /** Listener and text under the names some screens set (used when listener / text are unset). */
        public View.OnClickListener clickListener;
        public e_2 label;
        public e_2 description;
        /** The screen's own number for the button, and its kind (1: a text button). */
        public int id;
        public int type;

        public i_2() {
        }

        /**
         * Fills both icon fields with the same icon, and both text and title with the same text.
         */
        public i_2(b_2 icon, e_2 text, View.OnClickListener listener) {
            this.icon = icon;
            this.c = icon;
            this.text = text;
            this.title = text;
            this.listener = listener;
        }

        public b_2 getIcon() {
            return c != null ? c : icon;
        }

        /**
         * Lookup order is text, then b, then label, then description; null when none is set.
         */
        public e_2 getText() {
            if (text != null) {
                return text;
            }
            if (b != null) {
                return b;
            }
            return label != null ? label : description;
        }

        void dispatchClick(View view) {
            // Listener precedence is listener, then h, then clickListener. An h_2 is called
            // through d, which reaches the screen's named method, and any other listener through
            // onClick. With none set, the click does nothing.
            View.OnClickListener listener = this.listener != null ? this.listener : (h != null ? h : clickListener);
            if (listener instanceof h_2) {
                ((h_2) listener).d(view);
            } else if (listener != null) {
                listener.onClick(view);
            }
        }
    }

    public static class TitleAction extends i_2 {
        public TitleAction() { }
        public TitleAction(b_2 icon, e_2 text, View.OnClickListener listener) { super(icon, text, listener); }
    }

    public static class TitleButtonInfo extends i_2 {
        public TitleButtonInfo() { }
        public TitleButtonInfo(b_2 icon, e_2 text, View.OnClickListener listener) { super(icon, text, listener); }
    }

    public static class ButtonItem extends i_2 {
        public ButtonItem() { }
        public ButtonItem(b_2 icon, e_2 text, View.OnClickListener listener) { super(icon, text, listener); }
    }

    public static class MenuItem extends i_2 {
        public MenuItem() { }
        public MenuItem(b_2 icon, e_2 text, View.OnClickListener listener) { super(icon, text, listener); }
    }

    public static class TitleBarItem extends i_2 {
        public TitleBarItem() { }
        public TitleBarItem(b_2 icon, e_2 text, View.OnClickListener listener) { super(icon, text, listener); }
    }

    public static class TitleItem extends i_2 {
        public TitleItem() { }
        public TitleItem(b_2 icon, e_2 text, View.OnClickListener listener) { super(icon, text, listener); }
    }

    public static class Item extends i_2 {
        public Item() { }
        public Item(b_2 icon, e_2 text, View.OnClickListener listener) { super(icon, text, listener); }
    }

    public static class TitleButton extends i_2 {
        public TitleButton() { }
        public TitleButton(b_2 icon, e_2 text, View.OnClickListener listener) { super(icon, text, listener); }
    }

    public static class LeftButton extends i_2 {
        public LeftButton() { }
        public LeftButton(b_2 icon, e_2 text, View.OnClickListener listener) { super(icon, text, listener); }
        /**
         * A back-position button without text. As leftButton, update shows the back view and
         * routes its clicks here.
         */
        public LeftButton(b_2 icon, View.OnClickListener listener) { super(icon, null, listener); }
    }

    // ---- configure: set values, then apply ----
    public static class a_2 {
        /**
         * Setters write the bar's fields and return this for chaining; the bar is redrawn only by
         * apply (or a, build), except for setTitleMode.
         */
        public final TitleBar titleBar;

        public a_2(TitleBar titleBar) {
            this.titleBar = titleBar;
        }

        public a_2 setTitle(int resId) {
            // Resource id 0 clears the title instead of being looked up.
            titleBar.title = resId == 0 ? null : titleBar.getContext().getString(resId);
            return this;
        }

        public a_2 setTitle(CharSequence text) {
            titleBar.title = text == null ? null : text.toString();
            return this;
        }

        public a_2 d(int resId) {
            return setTitle(resId);
        }

        public a_2 e(CharSequence text) {
            return setTitle(text);
        }

        public a_2 setTitleText(CharSequence text) {
            return setTitle(text);
        }

        public a_2 setTitleName(CharSequence text) {
            return setTitle(text);
        }

        public a_2 setTitleRes(int resId) {
            return setTitle(resId);
        }

        public a_2 setTitleResource(int resId) {
            return setTitle(resId);
        }

        public a_2 f(View.OnClickListener listener) {
            // Setting a back listener also makes the back view visible.
            titleBar.backListener = listener;
            titleBar.backVisible = true;
            return this;
        }

        public a_2 setBackClickListener(View.OnClickListener listener) {
            return f(listener);
        }

        public a_2 setOnBackClickListener(View.OnClickListener listener) {
            return f(listener);
        }

        public a_2 setBackListener(View.OnClickListener listener) {
            return f(listener);
        }

        public a_2 setBackButtonListener(View.OnClickListener listener) {
            return f(listener);
        }

        public a_2 setBackButtonClickListener(View.OnClickListener listener) {
            return f(listener);
        }

        public a_2 setNavigationClickListener(View.OnClickListener listener) {
            return f(listener);
        }

        public a_2 setCloseClickListener(View.OnClickListener listener) {
            return f(listener);
        }

        public a_2 showBackButton(boolean show) {
            // Changes only visibility; the stored listener stays.
            titleBar.backVisible = show;
            return this;
        }

        public a_2 setBackButtonVisible(boolean show) {
            return showBackButton(show);
        }

        public a_2 setBackButtonEnabled(boolean show) {
            return showBackButton(show);
        }

        public a_2 setHomeAsUp(boolean show) {
            return showBackButton(show);
        }

        public a_2 b(boolean transparent) {
            return setTransparentStyle(transparent);
        }

        public a_2 setTransparentStyle(boolean transparent) {
            titleBar.transparentStyle = transparent;
            return this;
        }

        public a_2 c(int style) {
            return setStyle(style);
        }

        public a_2 setStyle(int style) {
            titleBar.style = style;
            return this;
        }

        public a_2 setMode(int style) {
            return setStyle(style);
        }

        public a_2 setTitleMode(int mode) {
            // Clamps the int to a valid ordinal (5 selects Search, -1 selects View) and switches
            // at once, which already redraws before apply.
            titleBar.switchTitleMode(TitleMode.values()[Math.max(0, Math.min(mode, TitleMode.values().length - 1))]);
            return this;
        }

        public a_2 setOptionEnabled(boolean enabled) {
            // False makes update leave the button row empty.
            titleBar.optionsEnabled = enabled;
            return this;
        }

        public void apply() {
            titleBar.update();
        }

        public void a() {
            // a and build do the same as apply.
            apply();
        }

        public void build() {
            apply();
        }
    }

    /**
     * Adds only a name; getConfigure hands out the TitleBarConfigure subclass of this.
     */
    public static class Configure extends a_2 {
        public Configure(TitleBar titleBar) {
            super(titleBar);
        }
    }

    public static class TitleBarConfigure extends Configure {
        public TitleBarConfigure(TitleBar titleBar) {
            super(titleBar);
        }
    }

    // ---- state ----
    public String title;
    /**
     * update hides the subtitle view while this is null or empty.
     */
    public String subtitle;
    public View.OnClickListener backListener;
    public boolean backVisible;
    public boolean transparentStyle;
    public boolean optionsEnabled = true;
    public int style;
    /**
     * Starts in View; switchTitleMode ignores a switch to the current mode.
     */
    public TitleMode titleMode = TitleMode.View;
    public TitleModeChangedListener titleModeChangedListener;
    public OnTitleModeChangedListener onTitleModeChangedListener;
    public d_2 modeListener;

    /** Right-side buttons, under each of the names the screens set them by. */
    public List<i_2> f = new ArrayList<>();
    /** Raw so that screens can both add their items to it and set a list of any item kind. */
    @SuppressWarnings("rawtypes")
    public List buttonItems = new ArrayList();
    /**
     * These named lists, like f and buttonItems, are all read by getButtonItems.
     */
    public List<? extends i_2> menuItems;
    public List<? extends i_2> titleItems;
    public List<? extends i_2> titleActions;
    public List<? extends i_2> items;
    public List<? extends i_2> rightButtons;
    public List<? extends i_2> rightButtonItems;
    public List<? extends i_2> buttons;
    public List<? extends i_2> titleButtons;
    /**
     * When non-null it takes over the back view: the view is shown even if backVisible is false,
     * gets this item's icon and calls its dispatchClick in place of backListener.
     */
    public i_2 leftButton;
    /**
     * Inserted by update only while it has no parent, so it is added once, and the title text is
     * hidden when it goes in.
     */
    public View middleView;
    public View C;
    /** Title text set directly on the bar (text); it wins over the configured title. */
    public static final class TitleInfo {
        public String text;
    }

    public final TitleInfo titleInfo = new TitleInfo();

    // Search mode.
    public String searchText;
    public g_2 searchTextListener;
    public OnSearchListener onSearchListener;
    public Object searchActionListener;
    public View.OnClickListener onMenuClickListener;
    public View.OnClickListener actionClickListener;
    public View.OnClickListener z;
    public View.OnClickListener y;
    public d_2 A;

    // Popup menu of the overflow button.
    public PopupWindow popupWindow;
    public int popupPaddingStart;
    public int popupPaddingTop;
    public int popupPaddingEnd;
    public int popupPaddingBottom;
    public int popupMenuItemMinWidth;

    // Colours (0 or -1: keep the default) and elevation.
    public int barBackgroundColor;
    public int j;
    public int k = 255;
    /**
     * Highest-priority title colour; 0 and -1 both mean unset.
     */
    public int barTitleColor;
    public int themeColor;
    public int titleBackgroundColor;
    public int backgroundAlpha = 255;
    /**
     * The four elevation fields are tried in this order and the first that is 0 or more is
     * applied; with all of them negative, the elevation is left as it is.
     */
    public float barElevation = -1f;
    public float elevation = -1f;
    public float viewElevation = -1f;
    public float shadowElevation = -1f;
    public boolean loading;

    /**
     * update uses this as the last background colour fallback and, when no title colour is set, to
     * give the title white text.
     */
    public int backgroundColor;
    public int titleColor;
    public int titleTextColor;
    public int subtitleTextColor;
    public int iconColor;
    public int buttonColor;

    /**
     * Built in the constructor in the order back view, text column, button row; update relies on
     * index 1 when inserting the middle view.
     */
    public final ImageView backView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final LinearLayout buttonsView;
    /**
     * One configure per bar, so getConfigure returns the same object each time and settings build
     * up across calls.
     */
    private final TitleBarConfigure configure = new TitleBarConfigure(this);

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 48 dp squares for the back view and each button, and also the bar's minimum height.
        int size = dp(48);
        backView = new ImageView(context);
        backView.setId(View.generateViewId());
        backView.setScaleType(ImageView.ScaleType.CENTER);
        backView.setImageResource(android.R.drawable.ic_menu_revert);
        backView.setContentDescription("back");
        backView.setVisibility(GONE);
        // Hidden until update finds backVisible or a leftButton.
        addView(backView, new LayoutParams(size, size));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(titleView);
        subtitleView = new TextView(context);
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        subtitleView.setVisibility(GONE);
        texts.addView(subtitleView);
        // Zero width with weight 1 makes the text column take all the space between the back view
        // and the buttons.
        LayoutParams textParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        textParams.setMarginStart(dp(12));
        addView(texts, textParams);

        buttonsView = new LinearLayout(context);
        buttonsView.setOrientation(HORIZONTAL);
        addView(buttonsView, new LayoutParams(LayoutParams.WRAP_CONTENT, size));
        setMinimumHeight(size);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 12 dp at density 2.625 is 31.5, plus 0.5 truncates to 32.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public TitleBarConfigure getConfigure() {
        return configure;
    }

    public TitleMode getTitleMode() {
        return titleMode;
    }

    public void switchTitleMode(TitleMode mode) {
        // A repeated mode returns here, so listeners are not told and the bar is not redrawn.
        if (mode == titleMode) {
            return;
        }
        titleMode = mode;
        if (titleModeChangedListener != null) {
            titleModeChangedListener.onTitleModeChanged(mode);
        }
        if (onTitleModeChangedListener != null) {
            onTitleModeChangedListener.onTitleModeChanged(mode);
        }
        if (modeListener != null) {
            // Converted by ordinal, so Search (ordinal 2) becomes k_2.Search.
            modeListener.a(k_2.values()[mode.ordinal()]);
        }
        // Screens that set the public field A (the add-app-lock search) hear the change too.
        if (A != null && A != modeListener) {
            A.a(k_2.values()[mode.ordinal()]);
        }
        // Redraws after all listeners have run, so field changes they make are shown.
        update();
    }

    public void setTitleMode(TitleMode mode) {
        switchTitleMode(mode);
    }

    public void switchMode(Action mode) {
        // Maps Action to TitleMode by ordinal.
        switchTitleMode(TitleMode.values()[mode.ordinal()]);
    }

    public void setRightButtonVisible(boolean visible) {
        // Only hides the row; update still rebuilds its buttons.
        buttonsView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSearchText(String text) {
        searchText = text;
        // Listeners get an empty string in place of null, while the field keeps the null.
        String value = text == null ? "" : text;
        if (searchTextListener != null) {
            searchTextListener.a(value);
        }
        // Skipped when it is the same object as searchTextListener, so a listener stored in both
        // fields is called once.
        if (onSearchListener != null && onSearchListener != searchTextListener) {
            onSearchListener.a(value);
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        update();
    }

    public void refresh() {
        update();
    }

    public void updateMenuItems() {
        update();
    }

    /** The right-side buttons: every list that the screen set, in field order. */
    public List<i_2> getButtonItems() {
        List<i_2> all = new ArrayList<>();
        // Order is f, buttonItems, then the named lists. Null lists are skipped and null items
        // dropped, and an item already added (by equals) is not added again, so one item in two
        // lists shows once.
        for (List<? extends i_2> list : java.util.Arrays.asList(f, buttonItems, menuItems, titleItems, titleActions, items, rightButtons, rightButtonItems, buttons, titleButtons)) {
            if (list != null) {
                for (i_2 item : list) {
                    if (item != null && !all.contains(item)) {
                        all.add(item);
                    }
                }
            }
        }
        return all;
    }

    private boolean hasBarBackgroundColor() {
        // Treats 0 and -1 as unset; as ARGB ints these are transparent black and opaque white.
        return barBackgroundColor != 0 && barBackgroundColor != -1;
    }

    /** Redraws the bar from its current state. */
    public void update() {
        // Applied first, so the transparent style, titleBackgroundColor and backgroundColor below
        // override it when they apply.
        if (hasBarBackgroundColor()) {
            setBackgroundColor(barBackgroundColor);
        }
        // titleInfo.text, when non-null, overrides the configured title.
        titleView.setText(titleInfo.text != null ? titleInfo.text : title);
        // Title colour priority is barTitleColor, titleTextColor, titleColor, then white when only
        // backgroundColor is set; otherwise the current colour stays.
        if (barTitleColor != 0 && barTitleColor != -1) {
            titleView.setTextColor(barTitleColor);
        } else if (titleTextColor != 0) {
            titleView.setTextColor(titleTextColor);
        } else if (titleColor != 0) {
            titleView.setTextColor(titleColor);
        } else if (backgroundColor != 0) {
            // A bar given a colour of its own (a dark bar over photos) keeps a white title; others take the theme's text colour.
            titleView.setTextColor(Color.WHITE);
        }
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
        backView.setVisibility(backVisible || leftButton != null ? VISIBLE : GONE);
        // The method reference calls the leftButton's dispatchClick, so its listener precedence
        // applies. Without a leftButton the view gets backListener, which may be null.
        backView.setOnClickListener(leftButton != null ? leftButton::dispatchClick : backListener);
        if (leftButton != null && leftButton.getIcon() != null) {
            backView.setImageResource(leftButton.getIcon().resId);
        }
        // The transparent style wins over both background colours.
        if (transparentStyle) {
            setBackgroundColor(Color.TRANSPARENT);
        } else if (titleBackgroundColor != 0) {
            setBackgroundColor(titleBackgroundColor);
        } else if (backgroundColor != 0) {
            setBackgroundColor(backgroundColor);
        }
        float shadow = barElevation >= 0 ? barElevation : elevation >= 0 ? elevation : viewElevation >= 0 ? viewElevation : shadowElevation;
        if (shadow >= 0) {
            setElevation(shadow);
        }
        if (middleView != null && middleView.getParent() == null) {
            titleView.setVisibility(GONE);
            // Index 1 puts it just after the back view and ahead of the text column, whose title
            // is now hidden.
            addView(middleView, 1, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // The row is rebuilt from scratch on every update, so item.view always points to the
        // newest button.
        buttonsView.removeAllViews();
        if (!optionsEnabled) {
            // Leaves the row empty and skips the loop; everything above has already been applied.
            return;
        }
        int size = dp(48);
        for (final i_2 item : getButtonItems()) {
            if (!item.visible || !item.f) {
                continue;
            }
            View button;
            b_2 icon = item.getIcon();
            // An item with a nonzero icon resId becomes an image button that uses its text as
            // content description; any other item becomes a text button.
            if (icon != null && icon.resId != 0) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                imageView.setImageResource(icon.resId);
                if (item.getText() != null) {
                    imageView.setContentDescription(item.getText().getText(getContext()));
                }
                button = imageView;
            } else {
                TextView textView = new TextView(getContext());
                textView.setGravity(Gravity.CENTER);
                textView.setText(item.getText() == null ? null : item.getText().getText(getContext()));
                button = textView;
            }
            // dispatchClick reads the item's listener fields at click time, so changing them later
            // takes effect without a redraw.
            button.setOnClickListener(item::dispatchClick);
            item.view = button;
            // Every button is a 48 dp square, text buttons included.
            buttonsView.addView(button, new LayoutParams(size, size));
        }
    }
}
