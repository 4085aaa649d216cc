/*
 * Inflates a confirmation view for deleting one bookmark, whose id and title arrive as fragment
 * arguments. The negative button gets CancelDeleteClickListener and the positive button gets
 * DeleteBookmarkClickListener, which carries the id; both listeners close the dialog through this
 * fragment's dialogDelegate.
 */
package app.browser.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import app.dialog.FragmentDialogHost;
import webtab.WebBrowserTabFragment;

public class ConfirmBookmarkDeleteFragment extends FragmentDialogHost<WebBrowserTabFragment> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_browser_confirm, container, false);

        // Get arguments
        long bookmarkId = getArguments().getLong("bookmark_id");
        // Arguments must be set by whoever shows this fragment; a missing id reads as 0 and a
        // missing title as null.
        String title = getArguments().getString("title");

        // Set view
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(R.string.delete_bookmark_confirm);

        // Set button click listeners
        TextView btnNegative = view.findViewById(R.id.btn_negative);
        btnNegative.setText(R.string.cancel);
        btnNegative.setOnClickListener(new CancelDeleteClickListener(this));
        TextView btnPositive = view.findViewById(R.id.btn_positive);
        btnPositive.setText(R.string.delete);
        // The id is captured when the view is created, so the click deletes the bookmark named in
        // the arguments.
        btnPositive.setOnClickListener(new DeleteBookmarkClickListener(this, bookmarkId));

        return view;
    }
}
