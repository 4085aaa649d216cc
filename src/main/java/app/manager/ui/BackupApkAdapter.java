/*
 * Shows backed-up APKs in an expandable list, with a header per group and one row per APK. A
 * group's title depends on its first item's versionCode, and the count is 0 when that item is an
 * EmptyBackupApkViewModel placeholder. Child rows show icon, name, size, backup date and version,
 * or only a message for a placeholder. Delete and row taps go to listeners that act only through
 * host, so they do nothing until host is set.
 */
package app.manager.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;


import app.viewholder.BaseViewHolder;
import app.viewholder.SelectableViewHolder;

import ui.adapter.RecyclerAdapter;
import ui.expandable.ExpandableGroup;
import ui.expandable.ExpandableListPosition;

import com.bumptech.glide.Glide;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import ora.lib.appmanager.model.BackupApk;
import ora.lib.appmanager.model.EmptyBackupApkViewModel;
import ora.lib.appmanager.ui.activity.AppBackupManagerActivity;
import ora.lib.appmanager.ui.activity.BackupActivityHolder;

public final class BackupApkAdapter extends RecyclerAdapter {
    /**
     * Host for the info and delete sheets; the listeners read it at tap time and do nothing while
     * it is null.
     */
    public BackupActivityHolder host;
    public final AppBackupManagerActivity activity;

    public BackupApkAdapter(AppBackupManagerActivity activity) {
        super(null);
        this.activity = activity;
        setHasStableIds(true);
    }

    // Stable ids: groups by index, empty placeholders by group index, apks by their own hash.
    @Override
    public final long getItemId(int position) {
        ExpandableListPosition listPosition = this.data.getUnflattenedPosition(position);
        int hashCode;
        if (listPosition.type == 2) {
            hashCode = ("group://" + listPosition.groupPos).hashCode();
        } else {
            BackupApk apk = (BackupApk) this.data.groups.get(listPosition.groupPos).items.get(listPosition.childPos);
            // A placeholder is keyed by its group index, so it keeps the same id when rebound.
            hashCode = apk instanceof EmptyBackupApkViewModel ? ("child://empty/" + listPosition.groupPos).hashCode() : apk.hashCode();
        }
        return hashCode;
    }

    @Override
    public final void onBindChildViewHolder(BaseViewHolder baseViewHolder, int n, ExpandableGroup expandableGroup, int n2) {
        ChildViewHolder childViewHolder = (ChildViewHolder) baseViewHolder;
        BackupApk apk = (BackupApk) expandableGroup.items.get(n2);
        if (apk == null) {
            return;
        }
        // The last child gets the bottom spacer and no divider, e.g. in a group of 3 only index 2
        // does.
        if (n2 == expandableGroup.items.size() - 1) {
            childViewHolder.bottomSpaceView.setVisibility(View.VISIBLE);
            childViewHolder.dividerView.setVisibility(View.GONE);
        } else {
            childViewHolder.bottomSpaceView.setVisibility(View.GONE);
            childViewHolder.dividerView.setVisibility(View.VISIBLE);
        }
        // A placeholder hides the icon, buttons and text, shows its message and clears the row
        // listener so a recycled row cannot act on an earlier APK.
        if (apk instanceof EmptyBackupApkViewModel) {
            childViewHolder.emptyView.setVisibility(View.VISIBLE);
            childViewHolder.iconView.setVisibility(View.GONE);
            childViewHolder.deleteButton.setVisibility(View.GONE);
            childViewHolder.moreButton.setVisibility(View.GONE);
            childViewHolder.textContainer.setVisibility(View.GONE);
            childViewHolder.emptyTextView.setText(((EmptyBackupApkViewModel) apk).message);
            childViewHolder.itemView.setOnClickListener(null);
            return;
        }
        // The BackupApk is the Glide model; the default placeholder shows until the icon loads.
        Glide.with(activity).load(expandableGroup.items.get(n2)).placeholder(R.drawable.ic_vector_default_placeholder).into(childViewHolder.iconView);
        // Every visibility is set again because this holder may last have shown a placeholder.
        childViewHolder.emptyView.setVisibility(View.GONE);
        childViewHolder.textContainer.setVisibility(View.VISIBLE);
        childViewHolder.iconView.setVisibility(View.VISIBLE);
        childViewHolder.deleteButton.setVisibility(View.VISIBLE);
        childViewHolder.moreButton.setVisibility(View.VISIBLE);
        childViewHolder.titleView.setText(apk.appName);
        childViewHolder.sizeView.setText(apk.apkSize);
        TextView textView = childViewHolder.timeView;
        long time = apk.backupTime;
        // backupTime is in milliseconds and is shown as yyyy/MM/dd in the default locale and time
        // zone.
        Calendar calendar = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        calendar.setTimeInMillis(time);
        textView.setText(dateFormat.format(calendar.getTime()));
        childViewHolder.versionView.setText(apk.versionName);
        // New listeners on each bind capture this row's APK.
        childViewHolder.deleteButton.setOnClickListener(new DeleteBackupClickListener(this, apk));
        childViewHolder.itemView.setOnClickListener(new BackupClickListener(this, apk));
    }

    @Override
    public final void onBindGroupViewHolder(SelectableViewHolder selectableViewHolder, int n, ExpandableGroup expandableGroup) {
        GroupViewHolder groupViewHolder = (GroupViewHolder) selectableViewHolder;
        List items = expandableGroup.items;
        int count = 0;
        // The first item decides the group's count and title; a group holding only a placeholder
        // shows a count of 0.
        BackupApk apk = (BackupApk) items.get(0);
        if (apk == null) {
            return;
        }
        if (!(apk instanceof EmptyBackupApkViewModel)) {
            count = expandableGroup.items.size();
        }
        AppCompatActivity appCompatActivity = this.activity;
        int color = ContextCompat.getColor(appCompatActivity, R.color.th_text_gray);
        // A versionCode of 0 on the first item picks the installed title; any other value picks
        // the not-installed one.
        if (apk.versionCode == 0) {
            groupViewHolder.titleView.setText(appCompatActivity.getResources().getString(R.string.title_backup_installed_apk, new Object[]{count}));
        } else {
            groupViewHolder.titleView.setText(appCompatActivity.getResources().getString(R.string.title_backup_not_installed_apk, new Object[]{count}));
        }
        groupViewHolder.titleView.setTextColor(color);
        groupViewHolder.arrowView.setColorFilter(color);
        // Cancels any running arrow animation first, or it could overwrite the rotation set below.
        groupViewHolder.arrowView.animate().cancel();
        // 180 degrees for an expanded group and 360 for a collapsed one, the same end values
        // onUnchecked and onChecked animate to.
        if (this.isGroupExpanded(n)) {
            groupViewHolder.arrowView.setRotation(180.0f);
            return;
        }
        groupViewHolder.arrowView.setRotation(360.0f);
    }

    @Override
    public final BaseViewHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        return new ChildViewHolder(com.google.android.material.datepicker.c_2.b(viewGroup, R.layout.list_item_app_backup_sub, viewGroup, false));
    }

    @Override
    public final SelectableViewHolder onCreateGroupViewHolder(ViewGroup viewGroup) {
        return new GroupViewHolder(com.google.android.material.datepicker.c_2.b(viewGroup, R.layout.list_item_app_backup_group, viewGroup, false));
    }

    /**
     * Group header: title and an arrow that turns over 300 ms when the group's checked state
     * changes.
     */
    public static final class GroupViewHolder extends SelectableViewHolder {
        public final TextView titleView;
        public final ImageView arrowView;

        public GroupViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tv_title);
            this.arrowView = (ImageView) view.findViewById(R.id.iv_arrow);
        }

        @Override
        public final void onChecked() {
            this.arrowView.animate().rotation(360.0f).setDuration(300L).start();
        }

        @Override
        public final void onUnchecked() {
            this.arrowView.animate().rotation(180.0f).setDuration(300L).start();
        }
    }

    /**
     * Views of one child row; the placeholder views and the APK views share this single layout.
     */
    public static final class ChildViewHolder extends BaseViewHolder {
        public final TextView titleView;
        public final TextView sizeView;
        public final TextView timeView;
        public final TextView versionView;
        public final ImageView iconView;
        public final TextView emptyTextView;
        public final View deleteButton;
        public final View moreButton;
        public final View emptyView;
        public final View textContainer;
        public final View bottomSpaceView;
        public final View dividerView;

        public ChildViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tv_title);
            this.sizeView = (TextView) view.findViewById(R.id.tv_size);
            this.timeView = (TextView) view.findViewById(R.id.tv_time);
            this.versionView = (TextView) view.findViewById(R.id.tv_version);
            this.iconView = (ImageView) view.findViewById(R.id.iv_icon);
            this.emptyTextView = (TextView) view.findViewById(antivirus.security.clean.master.battery.ora.R.id.tv_empty);
            this.deleteButton = view.findViewById(R.id.btn_delete);
            this.moreButton = view.findViewById(R.id.btn_more);
            this.emptyView = view.findViewById(R.id.v_empty_view);
            this.textContainer = view.findViewById(R.id.text_container);
            this.bottomSpaceView = view.findViewById(R.id.v_bottom_space);
            this.dividerView = view.findViewById(R.id.divider);
        }
    }

}
