/*
 * Builds a list dialog of five web test pages, shown as a child of the browser tab fragment. Each
 * item's id equals its list position, which TestUrlSelectListener maps to a page address, so item
 * order and the listener's branches must change together.
 */
package app.browser.dialog;

import android.app.Dialog;
import android.os.Bundle;

import com.welvelix.common.ui.dialog.CommonDialogFragment;

import java.util.ArrayList;
import java.util.List;

import webtab.WebBrowserTabFragment;

public class TestPageDialogFragment extends CommonDialogFragment.ChildDialog<WebBrowserTabFragment> {
    @Override public final Dialog onCreateDialog(Bundle savedInstanceState) {
        List<CommonDialogFragment.ListItem> items = new ArrayList<>();
        items.add(new CommonDialogFragment.ListItem(0, "Google Test"));
        items.add(new CommonDialogFragment.ListItem(1, "Download Test"));
        items.add(new CommonDialogFragment.ListItem(2, "Download Test - MP4"));
        items.add(new CommonDialogFragment.ListItem(3, "Upload Test"));
        items.add(new CommonDialogFragment.ListItem(4, "Vendor Test"));

        CommonDialogFragment.Builder dialog = new CommonDialogFragment.Builder(getActivity());
        dialog.title = "Web Test";
        // The listener keeps this fragment so it can reach the parent tab and dismiss the dialog
        // after a pick.
        TestUrlSelectListener listener = new TestUrlSelectListener(this);
        dialog.listItems = items;
        dialog.listItemClickListener = listener;

        // The builder's fields must all be set before create, which returns the finished dialog.
        return dialog.create();
    }
}
