/*
 * Builds option rows for a web page element inside the browser activity. Link options appear when
 * the arguments carry a link address, and image options appear when they carry an image address;
 * each option becomes an inflated row. Every row gets a ContextMenuActionListener holding its
 * option and all argument values. The divider between the two sections shows only when both
 * appear.
 */
package app.browser.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ActivityDialogHost;
import ora.lib.oblebex.ui.activity.WebBrowserActivity;

public class WebElementOptionsFragment extends ActivityDialogHost<WebBrowserActivity> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_browser_web_element_options, container, false);

        // Get arguments
        Bundle args = getArguments();
        // Any value may be absent; a missing string reads as null, which TextUtils.isEmpty treats
        // as empty, and a missing tab id reads as 0.
        long fromTabId = args.getLong("from_tab_id");
        String href = args.getString("url");
        String imgUrl = args.getString("img_url");
        String linkText = args.getString("text");
        String targetUrl = args.getString("web_view_current_url");

        // Anchor tag area
        LinearLayout areaAnchor = view.findViewById(R.id.v_anchor_area);
        // With no link the anchor area gets no rows, but it is not hidden.
        if (!TextUtils.isEmpty(href)) {
            List<OptionItem> options = new ArrayList<>();
            // Ids 1 to 4 for links and 21 and 22 for images are distinct, and each row's listener
            // receives the item that carries its id.
            options.add(new OptionItem(1, R.drawable.ic_vector_browser_add_tab, R.string.text_web_option_open_in_new_tab));
            options.add(new OptionItem(2, R.drawable.ic_vector_browser_copy_link, R.string.text_web_option_copy_link_address));
            // Copy link text is offered only when the element has text, so a link shows three or
            // four rows.
            if (!TextUtils.isEmpty(linkText)) {
                options.add(new OptionItem(3, R.drawable.ic_vector_browser_copy_link_text, R.string.text_web_option_copy_link_text));
            }
            options.add(new OptionItem(4, R.drawable.ic_vector_share, R.string.text_web_option_share_link));

            for (OptionItem item : options) {
                // Every row receives all five argument values, not just the ones its own section
                // uses.
                addOptionView(item, areaAnchor, fromTabId, href, imgUrl, linkText, targetUrl);
            }
        }

        // Image tag area
        LinearLayout areaImg = view.findViewById(R.id.v_img_area);
        // An element with both a link address and an image address fills both areas.
        if (!TextUtils.isEmpty(imgUrl)) {
            List<OptionItem> options = new ArrayList<>();
            options.add(new OptionItem(21, R.drawable.ic_vector_browser_open_image_in_tab, R.string.text_web_option_open_img_in_new_tab));
            options.add(new OptionItem(22, R.drawable.ic_vector_browser_download_img, R.string.text_web_option_download_img));

            for (OptionItem item : options) {
                addOptionView(item, areaImg, fromTabId, href, imgUrl, linkText, targetUrl);
            }
        }

        // Hide divider unless both sections are visible
        if (TextUtils.isEmpty(href) || TextUtils.isEmpty(imgUrl)) {
            // For example, a link address with an empty image address gives three or four link
            // rows and no divider.
            view.findViewById(R.id.v_divider).setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Inflates with attachToRoot false so the row takes the parent's layout params, then adds the
     * row itself; rows appear in list order.
     */
    public final void addOptionView(OptionItem item, LinearLayout parent, long tabId, String address, String imgUrl, String text, String targetUrl) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View optionView = inflater.inflate(R.layout.list_item_browser_web_element_option, parent, false);

        ImageView ivIcon = optionView.findViewById(R.id.iv_icon);
        TextView tvTitle = optionView.findViewById(R.id.tv_title);

        ivIcon.setImageResource(item.iconRes);
        tvTitle.setText(item.titleRes);

        optionView.setOnClickListener(
                new ContextMenuActionListener(
                        this, item, tabId, address, imgUrl, text, targetUrl));
        parent.addView(optionView);
    }

    /**
     * Pairs an action id with the drawable and string resources shown on its row.
     */
    public static final class OptionItem {
        public final int id;
        public final int iconRes;
        public final int titleRes;

        public OptionItem(int id, int iconRes, int titleRes) {
            this.id = id;
            this.iconRes = iconRes;
            this.titleRes = titleRes;
        }
    }
}
