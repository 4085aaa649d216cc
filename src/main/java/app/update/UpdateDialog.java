/*
 * Builds the update-prompt dialog from a LatestVersionInfo passed as the versionInfo argument:
 * title, update button, not-now and skip buttons, an optional header image and the list of change
 * descriptions. isTablet decides the layout. On large screens the buttons sit below the list and
 * the image is loaded; on small ones the buttons are pinned to the bottom, above the list.
 * onConfigurationChanged reapplies these rules and hides the image on small screens. A missing
 * argument, activity or version info falls back to createFallbackDialog.
 */
package app.update;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import actions.IndexedClickListener;
import shared.SwitchClickListener;

import com.applovin.impl.sdk.g0_2;
import com.welvelix.common.appupdate.model.LatestVersionInfo;
import com.welvelix.common.ui.dialog.BaseDialogFragment;
import com.welvelix.common.ui.view.AspectRatioImageView;

import java.io.File;

import utils.DensityUtils;
import widgets.DialogBuilder;

/**
 * Dialog that shows a new app version and the list of its changes.
 */
public class UpdateDialog extends BaseDialogFragment {
    public Button positiveButton;
    public View buttonsLayout;
    public TextView titleText;
    public RecyclerView updateList;
    public AspectRatioImageView indicatorImage;

    /**
     * Large means at least 500 dp of usable height. A 900x540 landscape screen gives 540 and a
     * 360x640 portrait one gives 640, so both count; a 640x360 landscape phone gives 360 and does
     * not. Without an activity the result is false.
     */
    public final boolean isTablet() {
        Context context = getActivity();
        if (context != null) {
            Configuration configuration = context.getResources().getConfiguration();
            // Shorter side in landscape, screen height otherwise, in dp
            float screenHeightDp = configuration == null ? 0.0F
                    : configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                    ? Math.min(configuration.screenWidthDp, configuration.screenHeightDp)
                    : configuration.screenHeightDp;
            return screenHeightDp >= 500.f;
        }
        return false;
    }

    /**
     * Both buttonsLayout and updateList must be set, since their layout params are cast directly.
     * Each branch removes the rules the other adds, so switching back and forth leaves no
     * conflicting rules.
     */
    public final void updateLayoutRules() {
        if (!isTablet()) {
            ((RelativeLayout.LayoutParams) buttonsLayout.getLayoutParams()).removeRule(RelativeLayout.BELOW);
            ((RelativeLayout.LayoutParams) buttonsLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ((RelativeLayout.LayoutParams) updateList.getLayoutParams()).addRule(RelativeLayout.ABOVE, R.id.ll_buttons);
        } else {
            ((RelativeLayout.LayoutParams) updateList.getLayoutParams()).removeRule(RelativeLayout.ABOVE);
            ((RelativeLayout.LayoutParams) buttonsLayout.getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ((RelativeLayout.LayoutParams) buttonsLayout.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.rv_update);
        }
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // These views are null until onCreateDialog has inflated the layout, and stay null when
        // the fallback dialog is used.
        if (buttonsLayout != null && updateList != null) {
            updateLayoutRules();
        }
        if (indicatorImage != null) {
            if (!isTablet()) {
                indicatorImage.setVisibility(View.GONE);
            } else {
                indicatorImage.setVisibility(View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = null;
        // Without the arguments, the activity or the version info, view stays null and the
        // fallback dialog is returned.
        Bundle bundle = getArguments();
        if (bundle != null && getActivity() != null) {
            LatestVersionInfo latestVersionInfo = bundle.getParcelable("versionInfo");
            if (latestVersionInfo != null) {
                // Dialog layout
                view = View.inflate(getActivity(), R.layout.dialog_update, null);

                // Positive button
                positiveButton = view.findViewById(R.id.btn_positive);
                positiveButton.setText(R.string.update);
                positiveButton.setTextColor(UpdateController.getInstance().appUpdateConfig.color);
                positiveButton.setOnClickListener(new UpdateClickListener(this, latestVersionInfo));

                // Negative buttons
                view.findViewById(R.id.btn_not_now).setOnClickListener(new IndexedClickListener(this, 3));
                TextView skipButton = view.findViewById(R.id.btn_skip);
                skipButton.setOnClickListener(new SwitchClickListener(this, 4));
                // A forced update hides the whole negative-button row; otherwise only the skip
                // button is hidden when the controller does not allow skipping.
                if (latestVersionInfo.forceUpdateEnabled) {
                    view.findViewById(R.id.ll_negative_buttons).setVisibility(View.GONE);
                } else if (!UpdateController.getInstance().canSkipVersion()) {
                    skipButton.setVisibility(View.GONE);
                }

                titleText = view.findViewById(R.id.tv_title);
                Context context = getActivity();
                String title;
                // A non-empty title from the version info wins; otherwise the version name is
                // formatted into the update_title_with_version string.
                if (!TextUtils.isEmpty(latestVersionInfo.title)) {
                    title = latestVersionInfo.title;
                } else {
                    title = context.getString(R.string.update_title_with_version, latestVersionInfo.latestVersionName);
                }
                titleText.setText(title);

                buttonsLayout = view.findViewById(R.id.ll_buttons);

                indicatorImage = view.findViewById(R.id.iv_indicate_image);

                g0_2 onLoadFinished = new g0_2(this, 2);
                if (isTablet()) {
                    String imageUrl = null;
                    if (!TextUtils.isEmpty(latestVersionInfo.imageUrl)) {
                        imageUrl = latestVersionInfo.imageUrl;
                    }
                    if (!TextUtils.isEmpty(imageUrl)) {
                        indicatorImage.setVisibility(View.VISIBLE);
                        indicatorImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ((ViewGroup.MarginLayoutParams) indicatorImage.getLayoutParams()).
                                setMargins(0, 0, 0, DensityUtils.dpToPx(5.0f));
                        indicatorImage.requestLayout();
                        UpdateController.ImageCachePathResolver imageCache = UpdateController.getInstance().pathResolver;
                        DialogImageTask imageTask = new DialogImageTask(this, onLoadFinished);
                        if (imageUrl == null) {
                            imageTask.runIfAttached();
                        }
                        // Use the cached image file if there is one, else fetch it by its URL
                        String cachePath = imageCache.getCachePath(imageUrl);
                        if (new File(cachePath).exists()) {
                            new Thread(new BitmapFileLoader(cachePath, imageTask)).start();
                        } else {
                            new Thread(new BitmapUrlLoader(imageUrl, imageTask)).start();
                        }
                    } else {
                        // Without an image URL, or on a small screen, onLoadFinished runs at once
                        // instead of after an image load.
                        onLoadFinished.run();
                    }
                } else {
                    onLoadFinished.run();
                }

                updateList = view.findViewById(R.id.rv_update);
                updateList.setLayoutManager(new LinearLayoutManager(getContext()));

                String[] updatedItems = latestVersionInfo.descriptions; // 更新内容列表
                // A null or empty array hides the list instead of showing it empty.
                if (updatedItems != null && updatedItems.length > 0) {
                    UpdateAdapter updateAdapter = new UpdateAdapter(updatedItems);
                    updateList.setAdapter(updateAdapter);
                    updateList.setVisibility(View.VISIBLE);
                } else {
                    updateList.setVisibility(View.GONE);
                }
            }
        }

        if (view == null) {
            return createFallbackDialog();
        }
        // Applied here for the first layout, since onConfigurationChanged only handles later
        // changes.
        updateLayoutRules();
        Dialog dialog = new DialogBuilder(requireContext()).
                setView(view).
                create();
        dialog.setOnShowListener(new DialogShowListener(this));
        return dialog;
    }

    /**
     * Holds the text view of one change line in the update list.
     */
    public static final class UpdateItemHolder extends RecyclerView.ViewHolder {

        public final TextView contentText;

        public UpdateItemHolder(View itemView) {
            super(itemView);
            this.contentText = itemView.findViewById(R.id.tv_list_item_update_content);
            ImageView dotView = itemView.findViewById(R.id.dot_view);
        }
    }

    /**
     * Shows one description string per row from the array passed in.
     */
    public final class UpdateAdapter extends RecyclerView.Adapter {
        public final String[] items;

        public UpdateAdapter(String[] items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            UpdateItemHolder itemHolder = (UpdateItemHolder) holder;
            itemHolder.contentText.setText(items[position]);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without attaching to the parent, because RecyclerView adds the row view
            // itself.
            LayoutInflater inflater = (LayoutInflater) requireContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_update_item, parent, false);
            return new UpdateItemHolder(view);
        }

        /**
         * Ids come from the string's hash, so two identical descriptions share an id.
         */
        @Override
        public long getItemId(int position) {
            return items[position].hashCode();
        }
    }
}
