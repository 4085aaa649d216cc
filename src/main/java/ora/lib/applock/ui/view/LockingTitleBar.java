/*
 * A title bar with a "more" button, plus a popup content layout inflated separately to which
 * addPopupView appends rows. The popup layout is built with this bar as parent but not attached to
 * it. Clicks on the more button go to a TitleBarClickHandler built with this bar and 1.
 */
package ora.lib.applock.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import antivirus.security.clean.master.battery.ora.R;

import app.recent.usage.TitleBarClickHandler;

public class LockingTitleBar extends FrameLayout {
    public final ImageView moreButton;
    public final ViewGroup popupContainer;
    public PopupMenu popupMenu;

    public final View fancyCleanIcon;

    public LockingTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_locking_title_bar, this, true);
        moreButton = view.findViewById(R.id.iv_more);
        // attachToRoot false takes layout parameters from this bar without adding the popup layout
        // to it.
        popupContainer = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.th_popup_actionbar, this, false);
        fancyCleanIcon = view.findViewById(R.id.ic_fancyclean);
        moreButton.setOnClickListener(new TitleBarClickHandler(this, 1));
    }

    public static final class PopupMenu extends PopupWindow {
        public PopupMenu(View contentView) {
            super(contentView);
        }

    }

    public final void addPopupView(View view) {
        // Each view is appended to the popup's inner container, so rows appear in the order they
        // are added.
        LinearLayout popupContainer = this.popupContainer.findViewById(R.id.popup_view_container);
        popupContainer.addView(view);
    }


}
