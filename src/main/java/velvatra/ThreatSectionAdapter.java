/*
 * Drives an expandable RecyclerView of scan results: each non-empty ThreatSection becomes a group
 * row, its entries become child rows, and an optional header row can come first. setSections
 * supplies the groups; getItemId and the click handler then map an adapter position to a group and
 * child through ExpandableUtil.getPosition, after subtracting one when the top header exists. Risk
 * entries get an action button whose label and click handling both depend on actionType, plus a
 * more menu; safety entries are display-only. Clicks go to the AntivirusMainPresenter of the
 * activity held by clickListener, or open a dialog or popup menu on that activity.
 */
package velvatra;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import com.bumptech.glide.Glide;
import com.google.android.material.datepicker.c_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ora.lib.antivirus.model.AppVirusRiskThreatData;
import ora.lib.antivirus.model.RiskThreatData;
import ora.lib.antivirus.model.SafetyThreatData;
import ora.lib.antivirus.model.VirusRiskThreatData;
import ora.lib.antivirus.ui.activity.AntivirusMainActivity;
import ora.lib.antivirus.ui.activity.RiskThreatClickListener;
import ora.lib.antivirus.ui.activity.ThreatClickListener;

import ora.lib.antivirus.ui.presenter.AntivirusMainPresenter;

import app.core.CrashReporter;
import app.core.ThLogger;

import mvp.PresenterHolder;

import utils.PackageUtils;

import actionmenu.ActionHandler;

import androidx.core.content.ContextCompat;

import expandable.ExpandableAdapter;
import expandable.ExpandableRecyclerAdapter;

public final class ThreatSectionAdapter extends ExpandableRecyclerAdapter {
    public static final ThLogger logger = ThLogger.forClass(ThreatSectionAdapter.class);

    /**
     * Every section passed to setSections, empty ones included.
     */
    public List<ThreatSection> sections;
    /**
     * The non-empty sections in their original order; these become the adapter's groups.
     */
    public ArrayList<ThreatSection> visibleSections;

    public final AntivirusMainActivity activity;

    /**
     * Every click branch does nothing while this is null; its activity supplies the presenter and
     * hosts the dialog and menus.
     */
    public AntivirusMainActivity.ThreatListListener clickListener;

    public ThreatSectionAdapter(AntivirusMainActivity activity) {
        this.activity = activity;
        setHasStableIds(true);
    }

    /**
     * Call again whenever section contents change. Sections with zero items are dropped: a risk
     * section of 2 and a safety section of 0 leave only the risk group. A null list gives no
     * groups. Counts are read only here, so a section that later gains items stays hidden until
     * this runs again.
     */
    public final void setSections(List<ThreatSection> sections) {
        this.sections = sections;
        this.visibleSections = new ArrayList<>();
        if (this.sections != null) {
            for (int i = 0; i < this.sections.size(); ++i) {
                if (this.sections.get(i).getItemCount() != 0) {
                    this.visibleSections.add(this.sections.get(i));
                }
            }
        }
        setGroups(visibleSections);
    }

    /**
     * Builds ids from content rather than position: view type 3 gets a fixed id, group rows the
     * hash of the section title, and child rows the hash of the threat name. A row therefore keeps
     * its id when sections above it change size.
     */
    @Override
    public final long getItemId(int alphaPosition) {
        if (getItemViewType(alphaPosition) == 3) {
            return -2137403731;
        }
        // When the top header exists it sits before all groups, so adapter position 1 becomes
        // index 0 for the group mapping.
        final int offset = hasHeader() ? 1 : 0;
        final ExpandableAdapter.ChildPosition absolutePos =
                ExpandableAdapter.ExpandableUtil.getPosition(alphaPosition - offset, groups);
        final ThreatSection section = (ThreatSection) getGroup(absolutePos.group);
        // A child index of -1 marks the group's own row rather than one of its entries.
        if (absolutePos.child == -1) {
            return section.title.hashCode();
        }
        if (section instanceof RiskThreatSection) {
            return ((RiskThreatSection) section).threats.get(absolutePos.child).name.hashCode();
        }
        if (section instanceof SafetyThreatSection) {
            return ((SafetyThreatSection) section).threats.get(absolutePos.child).name.hashCode();
        }
        // Reached only for a ThreatSection that is neither a risk nor a safety section.
        logger.debug("use super.getItemId");
        return super.getItemId(alphaPosition);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent) {
        View v = c_2.b(parent, R.layout.view_header_virus_scan_result, parent, false);
        return new SectionHeaderViewHolder(v);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent) {
        View v = c_2.b(parent, R.layout.list_item_threat, parent, false);
        return new ThreatItemViewHolder(v);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = c_2.b(parent, R.layout.view_applock_items_header, parent, false);
        return new AppLockHeaderViewHolder(v);
    }

    @Override
    public final void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int sectionPosition) {
        final SectionHeaderViewHolder headerViewHolder = (SectionHeaderViewHolder) holder;
        final ThreatSection section = (ThreatSection) getGroup(sectionPosition);

        TextView titleView = headerViewHolder.titleView;
        View dividerView = headerViewHolder.dividerView;

        titleView.setText(section.title);
        headerViewHolder.iconView.setImageResource(section.iconResId);
        // The header's more icon is hidden for every section.
        headerViewHolder.moreView.setVisibility(View.GONE);

        // Only the first visible group hides its divider; the VISIBLE branch is needed because
        // holders are recycled between positions.
        if (sectionPosition == 0) {
            dividerView.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, Number anchor) {
        final AppLockHeaderViewHolder headerViewHolder = (AppLockHeaderViewHolder) holder;
        final AppLockHeaderViewHolder headerItem = (AppLockHeaderViewHolder) (Object) anchor;
    }

    /**
     * Fills a child row from the entry at itemPosition in its group. Each branch sets every
     * visibility it depends on, because holders are recycled across risk, virus and safety rows.
     */
    @Override
    public final void onBindChildViewHolder(RecyclerView.ViewHolder holder,
                     int sectionPosition, int itemPosition) {
        final ThreatItemViewHolder itemViewHolder = (ThreatItemViewHolder) holder;
        final ThreatSection section = (ThreatSection) getGroup(sectionPosition);

        int labelResId;
        if (section instanceof RiskThreatSection) {
            final RiskThreatSection riskThreatItemsSection = (RiskThreatSection) section;
            RiskThreatData itemData = riskThreatItemsSection.threats.get(itemPosition);

            TextView titleView = itemViewHolder.titleView;
            TextView subtitleView = itemViewHolder.subtitleView;
            TextView subDetailsView = itemViewHolder.subDetailsView;
            TextView detailsView = itemViewHolder.detailsView;
            ImageView iconView = itemViewHolder.iconView;
            View dividerView = itemViewHolder.dividerView;
            Button actionButton = itemViewHolder.actionButton;
            View cancelButton = itemViewHolder.cancelButton;

            if (itemData instanceof VirusRiskThreatData) {
                VirusRiskThreatData virusRiskThreatData = (VirusRiskThreatData) itemData;
                // For virus entries the name is shown as the subtitle and also decides the title.
                String path = virusRiskThreatData.name;
                subtitleView.setText(path);
                subtitleView.setVisibility(View.VISIBLE);
                // Type 8 entries use the last path segment, e.g. "/sdcard/Download/a.apk" gives
                // "a.apk"; other virus entries use the app label found by treating the name as a
                // package name.
                if (itemData.actionType == 8) {
                    titleView.setText(new File(path).getName());
                } else {
                    String appLabel = PackageUtils.getAppLabel(activity, path);
                    titleView.setText(appLabel);
                }
                // The virus name goes in the sub details line, which is tinted red along with the
                // title and button.
                subDetailsView.setText(virusRiskThreatData.virusName);
                subDetailsView.setVisibility(View.VISIBLE);

                titleView.setTextColor(ContextCompat.getColor(activity, R.color.red_main));
                subDetailsView.setTextColor(ContextCompat.getColor(activity, R.color.red_main));
                actionButton.setTextColor(ContextCompat.getColor(activity, R.color.red_main));
            } else {
                titleView.setText(itemData.name);
                // Restores the title colours captured when the holder was created, removing any
                // red tint a recycled holder carries from a virus row.
                titleView.setTextColor(itemViewHolder.titleDefaultColors);
                subDetailsView.setVisibility(View.GONE);
                subtitleView.setVisibility(View.GONE);
                actionButton.setTextColor(ContextCompat.getColor(activity,
                        antivirus.security.clean.master.battery.ora.R.color.colorPrimary));
            }
            detailsView.setText(itemData.description);
            itemViewHolder.moreView.setVisibility(View.VISIBLE);
            // App virus entries are handed to Glide as the model itself; other risk entries load
            // their icon field.
            if (itemData instanceof AppVirusRiskThreatData) {
                Glide.with(activity)
                        .load(itemData)
                        .into(iconView);
            } else {
                Glide.with(activity)
                        .load(itemData.icon)
                        .into(iconView);
            }

            // actionType picks the button label: 0 enable, 1 clean, 9 solve, 2 uninstall, 8
            // remove; any other value hides the button. The cancel button is hidden in every case.
            if (itemData.actionType == 0) {
                labelResId = R.string.enable;
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(labelResId);
                cancelButton.setVisibility(View.GONE);
            } else if (itemData.actionType == 1) {
                labelResId = R.string.clean;
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(labelResId);
                cancelButton.setVisibility(View.GONE);
            } else if (itemData.actionType == 9) {
                labelResId = R.string.solve;
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(labelResId);
                cancelButton.setVisibility(View.GONE);
            } else if (itemData.actionType == 2) {
                labelResId = R.string.uninstall;
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(labelResId);
                cancelButton.setVisibility(View.GONE);
            } else if (itemData.actionType == 8) {
                labelResId = R.string.remove;
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(labelResId);
                cancelButton.setVisibility(View.GONE);
            } else {
                actionButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
            }
            // The section's last row gets an INVISIBLE divider, which keeps its space unlike GONE;
            // with 3 threats only itemPosition 2 hides it.
            if (!riskThreatItemsSection.threats.isEmpty() &&
                    (riskThreatItemsSection.threats.size() - 1 == itemPosition)) {
                dividerView.setVisibility(View.INVISIBLE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
            }
        }  else if (section instanceof SafetyThreatSection) {
            final SafetyThreatSection safetyThreatItemsSection = (SafetyThreatSection) section;
            SafetyThreatData itemData = safetyThreatItemsSection.threats.get(itemPosition);

            TextView titleView = itemViewHolder.titleView;
            TextView subtitleView = itemViewHolder.subtitleView;
            TextView subDetailsView = itemViewHolder.subDetailsView;
            TextView detailsView = itemViewHolder.detailsView;
            ImageView iconView = itemViewHolder.iconView;
            View dividerView = itemViewHolder.dividerView;
            Button actionButton = itemViewHolder.actionButton;
            View cancelButton = itemViewHolder.cancelButton;

            // Safety rows show only title, details and icon: no subtitle, sub details, more icon
            // or buttons.
            subDetailsView.setVisibility(View.GONE);
            subtitleView.setVisibility(View.GONE);
            actionButton.setTextColor(ContextCompat.getColor(activity,
                    antivirus.security.clean.master.battery.ora.R.color.colorPrimary));
            titleView.setText(itemData.name);
            detailsView.setText(itemData.description);
            itemViewHolder.moreView.setVisibility(View.GONE);

            Glide.with(activity)
                    .load(itemData.icon)
                    .into(iconView);
            actionButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            if (!safetyThreatItemsSection.threats.isEmpty() &&
                    (safetyThreatItemsSection.threats.size() - 1 == itemPosition)) {
                dividerView.setVisibility(View.INVISIBLE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holder for group rows; the views are looked up once per inflated layout and binding only
     * reads these fields.
     */
    public static final class SectionHeaderViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public final ImageView iconView;
        public final TextView titleView;
        public final View dividerView;
        public final ImageView moreView;

        public SectionHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            this.iconView = itemView.findViewById(R.id.iv_header);
            this.titleView = itemView.findViewById(R.id.tv_header);
            this.moreView = itemView.findViewById(R.id.iv_more);
            this.dividerView = itemView.findViewById(R.id.v_divider);
            this.moreView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            // Clicks on the section header are not handled.
        }
    }

    /**
     * Inner rather than static because its click handler reads the outer adapter's groups and
     * clickListener.
     */
    public final class ThreatItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView subtitleView;
        public final TextView subDetailsView;
        public final TextView detailsView;
        public final Button actionButton;
        public final Button cancelButton;
        public final ColorStateList titleDefaultColors;
        public final View dividerView;
        public final ImageView moreView;

        public ThreatItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.iconView = itemView.findViewById(R.id.iv_icon);
            this.titleView = itemView.findViewById(R.id.tv_title);
            this.subtitleView = itemView.findViewById(R.id.tv_subtitle);
            this.subDetailsView = itemView.findViewById(R.id.tv_sub_details);
            this.detailsView = itemView.findViewById(R.id.tv_details);
            this.actionButton = itemView.findViewById(R.id.btn_action);
            this.cancelButton = itemView.findViewById(R.id.btn_cancel);
            this.dividerView = itemView.findViewById(R.id.v_divider);
            this.moreView = itemView.findViewById(R.id.iv_more);

            // Captured before any binding tints the title, so onBindChildViewHolder can put back
            // the layout's own colours on recycled rows.
            this.titleDefaultColors = titleView.getTextColors();

            // All three views share onClick, which tells them apart by identity.
            actionButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            moreView.setOnClickListener(this);
        }

        /**
         * Each branch recomputes group and child from the current binding position instead of
         * values from bind time, since rows can move after binding. Only risk sections act on a
         * click; in other sections only the debug log runs.
         */
        @Override
        public final void onClick(View v) {
            ThreatSectionAdapter adapter = ThreatSectionAdapter.this;
            // The same groups list that getItemId maps positions against.
            List<ThreatSection> sections = adapter.groups;
            if (v == actionButton) {
                // getBindingAdapterPosition gives the row's position as this adapter sees it now,
                // so the header offset is subtracted exactly as in getItemId.
                final int alphaPosition = getBindingAdapterPosition();
                final int offset = adapter.hasHeader() ? 1 : 0;
                final ExpandableAdapter.ChildPosition position =
                        ExpandableAdapter.ExpandableUtil.getPosition
                                (alphaPosition - offset, sections);

                ThreatSection section = (ThreatSection) adapter.getGroup(position.group);

                logger.debug("==> onItemClicked: " + section.title + " " + section.getItemCount());

                if (section instanceof RiskThreatSection) {
                    RiskThreatSection riskThreatItemsSection = (RiskThreatSection) section;

                    // Rejects group rows (child -1) and indexes past the list; such a mismatch is
                    // logged and reported to the crash reporter as an IllegalStateException
                    // instead of being thrown.
                    if (position.child >= 0 && riskThreatItemsSection.threats.size() > position.child) {
                        RiskThreatData itemData =
                                riskThreatItemsSection.threats.get(position.child);

                        if (adapter.clickListener != null) {
                            final AntivirusMainActivity activity = adapter.clickListener.activity;
                            final PresenterHolder presenterHolder = activity.presenterHolder;
                            // Each actionType matches the label bound for it: types 1, 0, 9 and 2
                            // go straight to the presenter, while 8 first opens a confirmation
                            // dialog. Other types do nothing.
                            if (itemData.actionType == 1) {
                                ((AntivirusMainPresenter) presenterHolder.getPresenter()).clearByFactoryReset(itemData);
                            } else if (itemData.actionType == 0) {
                                ((AntivirusMainPresenter) presenterHolder.getPresenter()).enableRealtimeMonitor(itemData);
                            } else if (itemData.actionType == 9) {
                                ((AntivirusMainPresenter) presenterHolder.getPresenter()).fixRiskThreat(itemData);
                            } else if (itemData.actionType == 8) {
                                // The entry goes into the fragment arguments as a Parcelable under
                                // "threat_data", so it survives the fragment being re-created.
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("threat_data", itemData);
                                AntivirusMainActivity.ConfirmDeleteThreatDialogFragment dialogFragment =
                                        new AntivirusMainActivity.ConfirmDeleteThreatDialogFragment();
                                dialogFragment.setArguments(bundle);
                                dialogFragment.showSafely(activity,
                                        "ConfirmRemoveFileDialogFragment");
                            } else if (itemData.actionType == 2) {
                                ((AntivirusMainPresenter) presenterHolder.getPresenter()).setRiskThreatData(itemData);
                            }
                        }
                    } else {
                        String errorMessage = "IllegalArgument, riskThreatItemsSection.threats size: " +
                                riskThreatItemsSection.threats.size() +
                                " ,position.child: " + position.child;
                        logger.error(errorMessage, null);
                        CrashReporter.getInstance().report(new IllegalStateException(errorMessage));
                    }
                }
            } else if (v == cancelButton) {
                // Cancel clicks pass the entry to the presenter's onThreatRemoved; binding keeps
                // this button hidden in every row.
                final int alphaPosition = getBindingAdapterPosition();
                final int offset = adapter.hasHeader() ? 1 : 0;
                final ExpandableAdapter.ChildPosition position =
                        ExpandableAdapter.ExpandableUtil.getPosition
                                (alphaPosition - offset, sections);

                ThreatSection section = (ThreatSection) adapter.getGroup(position.group);
                logger.debug("==> onItemClicked: " + section.title + " " + section.getItemCount());

                if (section instanceof RiskThreatSection) {
                    RiskThreatSection riskThreatItemsSection = (RiskThreatSection) section;

                    if (position.child >= 0 && riskThreatItemsSection.threats.size() > position.child) {
                        RiskThreatData itemData =
                                riskThreatItemsSection.threats.get(position.child);

                        if (adapter.clickListener != null) {
                            ((AntivirusMainPresenter) adapter.clickListener.activity
                                    .presenterHolder.getPresenter()).onThreatRemoved(itemData);
                        }
                    } else {
                        String errorMessage = "IllegalArgument, riskThreatItemsSection.threats size: " +
                                riskThreatItemsSection.threats.size() +
                                " ,position.child: " + position.child;
                        logger.error(errorMessage, null);
                        CrashReporter.getInstance().report(new IllegalStateException(errorMessage));
                    }
                }
            } else if (v == moreView) {
                // The more icon opens a popup of actions anchored on the tapped view.
                final int alphaPosition = getBindingAdapterPosition();
                final int offset = adapter.hasHeader() ? 1 : 0;
                final ExpandableAdapter.ChildPosition position =
                        ExpandableAdapter.ExpandableUtil.getPosition
                                (alphaPosition - offset, sections);

                ThreatSection section = (ThreatSection) adapter.getGroup(position.group);
                logger.debug("==> onItemClicked: " + section.title + " " + section.getItemCount());

                if (section instanceof RiskThreatSection) {
                    RiskThreatSection riskThreatItemsSection = (RiskThreatSection) section;

                    if (position.child >= 0 && riskThreatItemsSection.threats.size() > position.child) {
                        RiskThreatData itemData =
                                riskThreatItemsSection.threats.get(position.child);

                        if (adapter.clickListener != null) {
                            final AntivirusMainActivity activity = adapter.clickListener.activity;
                            // Virus entries offer ignore-once (event id 1) and, when allowed,
                            // add-to-ignore-list (event id 2); other risk entries get only
                            // ignore-once.
                            if (itemData instanceof VirusRiskThreatData) {
                                List<ActionHandler.ActionEvent> actionEvents = new ArrayList<>(2);
                                ActionHandler.ActionEvent ignoreOnceEvent =
                                        new ActionHandler.ActionEvent(
                                        1, activity.getString
                                                (R.string.text_ignore_once));
                                actionEvents.add(ignoreOnceEvent);
                                // Files to be removed cannot be added to the ignore list.
                                if (itemData.actionType != 8) {
                                    ActionHandler.ActionEvent addToIgnoreListEvent = new ActionHandler.ActionEvent(
                                            2, activity.getString
                                            (R.string.text_add_to_ignore_list));
                                    actionEvents.add(addToIgnoreListEvent);
                                }
                                ActionHandler actionHandler = new ActionHandler(activity, v);
                                actionHandler.items = actionEvents;
                                // Virus entries use RiskThreatClickListener, whose constructor
                                // takes the narrower VirusRiskThreatData type; other entries use
                                // ThreatClickListener.
                                actionHandler.listener = (new RiskThreatClickListener
                                        (adapter.clickListener,
                                                (VirusRiskThreatData) itemData));
                                actionHandler.show();
                            } else {
                                List<ActionHandler.ActionEvent> actionEvents = new ArrayList<>(1);
                                ActionHandler.ActionEvent ignoreOnceEvent =
                                        new ActionHandler.ActionEvent(
                                                1, activity.getString
                                                (R.string.text_ignore_once));
                                actionEvents.add(ignoreOnceEvent);
                                ActionHandler actionHandler = new ActionHandler(activity, v);
                                actionHandler.items = actionEvents;
                                actionHandler.listener = (new ThreatClickListener
                                        (adapter.clickListener,
                                                itemData));
                                actionHandler.show();
                            }
                        }
                    } else {
                        String errorMessage = "IllegalArgument, riskThreatItemsSection.threats size: " +
                                riskThreatItemsSection.threats.size() +
                                " ,position.child: " + position.child;
                        logger.error(errorMessage, null);
                        CrashReporter.getInstance().report(new IllegalStateException(errorMessage));
                    }
                }
            }
        }
    }

    /**
     * Holder for the optional top header row; it exposes no views and binding sets nothing on it.
     */
    public static final class AppLockHeaderViewHolder
            extends RecyclerView.ViewHolder {
        public AppLockHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
