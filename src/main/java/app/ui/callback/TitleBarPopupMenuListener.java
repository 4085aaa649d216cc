/*
 * Builds and shows a title bar's overflow popup menu when its anchor is clicked. It inflates a
 * popup layout and adds one row for each menu item from startIndex to the end of the list. It then
 * sizes a PopupWindow to the measured content width and shows it over the anchor. The window, the
 * cached padding and the minimum row width all live on the title bar.
 */
package app.ui.callback;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import app.browser.dialog.OpenAppClickListener;
import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.common.ui.view.TitleBar.ResolvedResult;
import utils.PackageUtils;

import java.util.List;

public final class TitleBarPopupMenuListener implements TitleBar.PopupMenuClickListener {

    public final TitleBar titleBar;
    public final List items;
    /**
     * Items before this index are not shown; for example, with five items and startIndex 3, only
     * items 3 and 4 become rows.
     */
    public final int startIndex;

    public TitleBarPopupMenuListener(TitleBar titleBar, List items, int startIndex) {
        this.titleBar = titleBar;
        this.items = items;
        this.startIndex = startIndex;
    }

    @Override
    public void onPopupMenuClick(View anchor) {
        FrameLayout popupView = (FrameLayout) View.inflate(this.titleBar.getContext(), R.layout.th_popup_actionbar, null);
        LinearLayout container = (LinearLayout) popupView.findViewById(R.id.popup_view_container);
        // Padding is cached on the title bar the first time: a value of zero or less counts as
        // unset and is replaced by the layout's own padding, so later popups reuse the same
        // values.
        if (this.titleBar.popupPaddingStart <= 0) {
            this.titleBar.popupPaddingStart = container.getPaddingStart();
        }

        if (this.titleBar.popupPaddingTop <= 0) {
            this.titleBar.popupPaddingTop = container.getPaddingTop();
        }

        if (this.titleBar.popupPaddingEnd <= 0) {
            this.titleBar.popupPaddingEnd = container.getPaddingEnd();
        }

        if (this.titleBar.popupPaddingBottom <= 0) {
            this.titleBar.popupPaddingBottom = container.getPaddingBottom();
        }

        // Any children defined in the popup layout are removed, so the container holds only the
        // rows added below.
        container.removeAllViewsInLayout();
        container.setPadding(this.titleBar.popupPaddingStart, this.titleBar.popupPaddingTop, this.titleBar.popupPaddingEnd, this.titleBar.popupPaddingBottom);
        LayoutInflater inflater = LayoutInflater.from(this.titleBar.getContext());
        int size = this.items.size();
        int index;

        for (index = this.startIndex; index < size; ++index) {
            TitleBar.MenuItem item = (TitleBar.MenuItem) this.items.get(index);
            LinearLayout itemView = (LinearLayout) inflater.inflate(R.layout.th_popup_action_menu_item, container, false);
            int minWidth = this.titleBar.popupMenuItemMinWidth;
            // A negative minimum width means none is applied; zero or more is set on the row.
            if (minWidth >= 0) {
                itemView.setMinimumWidth(minWidth);
            }

            ImageView iconView = (ImageView) itemView.findViewById(R.id.iv_menu_item_icon);
            TitleBar.IconSpec icon = item.icon;
            // The icon is hidden when the item has no icon spec, when its resource id is 0 or when
            // the drawable does not resolve.
            if (icon != null) {
                Context context = this.titleBar.getContext();
                int drawableResId = icon.drawableResId;
                Drawable drawable;
                if (drawableResId != 0) {
                    drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableResId);
                } else {
                    drawable = null;
                }

                if (drawable != null) {
                    iconView.setImageDrawable(drawable);
                } else {
                    iconView.setVisibility(View.GONE);
                }
            } else {
                iconView.setVisibility(View.GONE);
            }

            if (item.tinted) {
                iconView.setColorFilter(this.titleBar.getResources().getColor(R.color.th_popup_menu_icon_tint));
            }

            TextView nameView = (TextView) itemView.findViewById(R.id.tv_menu_item_name);
            TitleBar.TextSpec title = item.title;
            String text = title.text;
            Context context;
            // A literal text takes precedence; the string resource is looked up only when the text
            // is null.
            if (text == null) {
                context = this.titleBar.getContext();
                text = context.getString(title.textResId);
            }

            nameView.setText(text);
            if (item.tinted) {
                nameView.setTextColor(this.titleBar.getResources().getColor(R.color.th_popup_menu_text_color));
            }

            // Disabled rows stay visible but are dimmed to 30 percent opacity and do not accept
            // clicks.
            if (item.disabled) {
                float alpha = 0.3F;
                nameView.setAlpha(alpha);
                iconView.setAlpha(alpha);
                itemView.setEnabled(false);
            }

            // The index passed is the item's position in the full items list, not the row's
            // position in the popup.
            itemView.setOnClickListener(new OpenAppClickListener(this.titleBar, item, index));
            if (!TextUtils.isEmpty(null)) {
                TextView highlightView = (TextView) itemView.findViewById(R.id.tv_highlight_text);
                highlightView.setVisibility(View.VISIBLE);
                highlightView.setText((CharSequence) null);
            }

            container.addView(itemView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        // Measuring before the window is created gives the content's natural width, which becomes
        // the window width.
        popupView.measure(0, 0);
        int measuredWidth = popupView.getMeasuredWidth();
        this.titleBar.popupWindow = new PopupWindow(popupView, measuredWidth, -2);
        this.titleBar.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        boolean rtl;
        if (PackageUtils.isRtl(this.titleBar.getContext())) {
            rtl = true;
        } else {
            rtl = false;
        }

        // index is reused as the number of rows shown. One row or fewer selects the single-item
        // animation, otherwise the multi-item one, and each has a right-to-left variant.
        index = size - this.startIndex;
        PopupWindow popupWindow;
        int animationStyle;
        if (index <= 1) {
            popupWindow = this.titleBar.popupWindow;
            if (rtl) {
                animationStyle = R.style.th_title_bar_menu_popup_animation_single_rtl;
            } else {
                animationStyle = R.style.th_title_bar_menu_popup_animation_single;
            }

            popupWindow.setAnimationStyle(animationStyle);
        } else {
            popupWindow = this.titleBar.popupWindow;
            if (rtl) {
                animationStyle = R.style.th_title_bar_menu_popup_animation_rtl;
            } else {
                animationStyle = R.style.th_title_bar_menu_popup_animation;
            }

            popupWindow.setAnimationStyle(animationStyle);
        }

        // The negative offset moves the popup up by the anchor's height, so it opens level with
        // the anchor instead of below it.
        int yOffset = -anchor.getHeight();
        this.titleBar.popupWindow.showAsDropDown(anchor, 0, yOffset, 8388693);
        // Focus and touch flags are set after showing, and update applies them to the window that
        // is already visible.
        this.titleBar.popupWindow.setFocusable(true);
        this.titleBar.popupWindow.setTouchable(true);
        this.titleBar.popupWindow.setOutsideTouchable(true);
        this.titleBar.popupWindow.update();
        this.titleBar.popupWindow.setOnDismissListener(new ResolvedResult(this.titleBar));
    }
}
