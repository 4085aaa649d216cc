/*
 * A base for bottom-sheet dialogs that open fully expanded and have a transparent sheet background
 * with their own navigation bar color. They are limited in width on wide screens and in height, so
 * a top margin stays free. onCreateDialog sets the behavior and onViewCreated styles the window.
 * onStart, which runs each time the dialog becomes visible, measures the limits and attaches a
 * layout listener that caps the sheet height. The listener is kept in a field so that a repeated
 * onStart replaces it instead of stacking copies.
 */
package app.dialog;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import antivirus.security.clean.master.battery.ora.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import utils.DensityUtils;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * The listener that onStart adds to the sheet view; it is kept so it can be removed before a
     * new one is added.
     */
    private View.OnLayoutChangeListener maxHeightListener;

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Expanded plus skipCollapsed makes the sheet open at full height. When dragged down it
        // goes past the collapsed peek state instead of stopping there.
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetDialog.getBehavior().setSkipCollapsed(true);
        return bottomSheetDialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        Window window = dialog.getWindow();
        Configuration configuration = getResources().getConfiguration();

        // Set the dialog maximum width depend on R.dimen.th_bottom_sheet_dialog_max_width
        int maxWidth = getResources().getDimensionPixelSize(R.dimen.th_bottom_sheet_dialog_max_width);
        // The width is capped only when a positive limit is defined and the screen width in dp,
        // passed through DensityUtils.dpToPx, is larger. For example, a 600px limit on a
        // 1080px-wide screen sets the window to 600px wide and full height.
        if (maxWidth > 0 && DensityUtils.dpToPx(configuration.screenWidthDp) > maxWidth) {
            window.setLayout(maxWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // Set the dialog bottom sheet top margin to R.dimen.th_bottom_sheet_dialog_top_margin or ?attr/actionBarSize
        int bottomSheetTopMargin = getResources().getDimensionPixelSize(R.dimen.th_bottom_sheet_dialog_top_margin);
        // A zero or negative dimension falls back to the theme's actionBarSize. If that attribute
        // can't be resolved, the margin stays non-positive and no height cap is applied.
        if (bottomSheetTopMargin <= 0) {
            TypedValue baseActionBarSize = new TypedValue();
            if (requireContext().getTheme().resolveAttribute(antivirus.security.clean.master.battery.ora.R.attr.actionBarSize, baseActionBarSize, true)) {
                bottomSheetTopMargin = TypedValue.complexToDimensionPixelSize(baseActionBarSize.data, getResources().getDisplayMetrics());
            }
        }
        if (bottomSheetTopMargin > 0) {
            FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                // Screen height minus the top margin, e.g. 2400 - 168 = 2232px.
                // Material 1.4.0 has no max height on the behavior: the sheet's own height is capped.
                int maxHeight = getResources().getDisplayMetrics().heightPixels - bottomSheetTopMargin;
                // onStart can run again for the same dialog, so the old listener is removed first;
                // otherwise each run would add another one.
                if (maxHeightListener != null) {
                    bottomSheet.removeOnLayoutChangeListener(maxHeightListener);
                }
                // The cap is checked after each layout. Only when the sheet ended up taller than
                // maxHeight is its layout height fixed to maxHeight and a new layout requested.
                // The next pass then finds the height within the limit and does nothing.
                maxHeightListener = (v, l, t, r, b, ol, ot, or, ob) -> {
                    if (v.getHeight() > maxHeight) {
                        v.getLayoutParams().height = maxHeight;
                        v.requestLayout();
                    }
                };
                bottomSheet.addOnLayoutChangeListener(maxHeightListener);
            }
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getDialog can return null, in which case all window styling here is skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Set navigation bar color and make the bottom sheet background transparent
                window.setNavigationBarColor(x2.a_2.getColor(dialog.getContext(), R.color.th_bottom_sheet_navigation_bar));
                View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
                // Clearing the sheet's own background lets whatever the content view draws show
                // through.
                bottomSheet.setBackgroundResource(R.color.transparent);

                // setNavigationBarContrastEnforced exists only from API 29 (Q), so the call is
                // guarded here and kept in a helper marked RequiresApi.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    NavigationBarUtils.disableNavigationBarContrast(window);
                }
            }
        }
    }
}
