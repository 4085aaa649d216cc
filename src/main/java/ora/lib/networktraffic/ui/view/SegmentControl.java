/*
 * Horizontal row of equal-width, selectable text buttons inside an inflated background container,
 * working as a single-choice segmented control. addButtons builds the buttons from a list of
 * labels, styles them through ButtonStyle and selects the first one. Afterwards, clicks and
 * setButtonSelected go through selectButton, which marks only the chosen button selected and
 * reports its index to the SegmentListener. buttons stays null until addButtons runs, so the
 * lookup and selection methods must not be called before it.
 */
package ora.lib.networktraffic.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import antivirus.security.clean.master.battery.ora.R;

import app.core.ThLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import segment.ItemClickListener;
import segment.SegmentItem;

import utils.DensityUtils;

public class SegmentControl extends LinearLayout {

    public static final int DEFAULT_INDEX = 0;
    public final LinearLayout container;
    /**
     * Holds the SegmentItem buttons in display order; a button's position here is the index
     * reported to the listener.
     */
    public ArrayList buttons;
    /**
     * When false, selectButton ignores every request, including the initial selection made by
     * addButtons.
     */
    public boolean clickEnabled = true;
    public SegmentListener listener;


    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        View view = LayoutInflater.from(context).inflate(R.layout.view_segment_control, this);
        container = (LinearLayout) view.findViewById(R.id.bg_layout);
    }

    /**
     * Applies the shared colours, text size and corner radius to every button and picks its
     * drawables by position. The first button uses the first pair and the last button uses the
     * last pair, but only when both drawables of that pair are set; otherwise the default pair is
     * used.
     */
    private void setButtonAppearance(ButtonStyle style) {
        if (buttons != null && !buttons.isEmpty()) {

            Iterator iterator = buttons.iterator();
            while (iterator.hasNext()) {
                SegmentItem btn = (SegmentItem) iterator.next();
                float textSize = style.textSize;
                int cornerRadius = style.cornerRadius;
                int selectedColor = style.selectedColor;
                int normalColor = style.normalColor;
                btn.setTextSize(textSize);
                if (this.buttons.indexOf(btn) == 0) {
                    Drawable firstStart = style.firstStartDrawable;
                    if (firstStart != null && style.firstEndDrawable != null) {
                        btn.startDrawable = firstStart;
                        btn.endDrawable = style.firstEndDrawable;
                        btn.normalColor = normalColor;
                        btn.selectedColor = selectedColor;
                        btn.cornerRadius = cornerRadius;
                        btn.styleMode = 1;
                        continue;
                    }
                }

                // A first button whose first pair is incomplete falls through to here, so a lone
                // button can still take the last pair.
                if (this.buttons.indexOf(btn) == this.buttons.size() - 1) {
                    Drawable lastStart = style.lastStartDrawable;
                    if (lastStart != null && style.lastEndDrawable != null) {
                        btn.startDrawable = lastStart;
                        btn.endDrawable = style.lastEndDrawable;
                        btn.normalColor = normalColor;
                        btn.selectedColor = selectedColor;
                        btn.cornerRadius = cornerRadius;
                        btn.styleMode = 1;
                        continue;
                    }
                }

                Drawable defaultStart = style.defaultStartDrawable;
                Drawable defaultEnd = style.defaultEndDrawable;
                btn.startDrawable = defaultStart;
                btn.endDrawable = defaultEnd;
                btn.normalColor = normalColor;
                btn.selectedColor = selectedColor;
                btn.cornerRadius = cornerRadius;
                btn.styleMode = 1;
            }
        }
    }

    /**
     * Does nothing when clicks are disabled, when the view is not one of this control's buttons,
     * or when it is already selected, so the listener hears only real changes.
     */
    public final void selectButton(View view) {
        if (this.clickEnabled) {
            SegmentItem selectedBtn = (SegmentItem) view;
            if (this.buttons.contains(selectedBtn) && !selectedBtn.getIsSelected()) {
                Iterator iterator = this.buttons.iterator();

                while (iterator.hasNext()) {
                    SegmentItem button = (SegmentItem) iterator.next();
                    // Comparing each button with the chosen one clears every other button's
                    // selection.
                    button.setIsSelected(button.equals(selectedBtn));
                }

                int selectedButtonIndex = this.buttons.indexOf(selectedBtn);
                SegmentListener segmentListener = this.listener;
                if (segmentListener != null) {
                    segmentListener.onSegmentSelected(selectedButtonIndex);
                }
            }

        }
    }



    public final void addButtons(ArrayList texts, SegmentControl.ButtonStyle style, float spacing, float padding) {
        int spacingPx = DensityUtils.dpToPx(spacing);
        int paddingPx = DensityUtils.dpToPx(padding);
        this.buttons = new ArrayList();

        for (int i = 0; i < texts.size(); ++i) {
            SegmentItem button = new SegmentItem(this.getContext(), null, 0);
            button.toggleable = false;
            // Zero width with weight 1 makes every button share the row equally, and the -1 height
            // makes each fill it.
            LayoutParams params = new LinearLayout.LayoutParams(0, -1, 1.0F);
            // Outer padding goes on the outside ends and spacing goes between neighbours; with a
            // single label only the first branch runs, so that button gets no end margin.
            if (i == 0) {
                params.setMarginStart(paddingPx);
            } else if (i == texts.size() - 1) {
                params.setMarginStart(spacingPx);
                params.setMarginEnd(paddingPx);
            } else {
                params.setMarginStart(spacingPx);
            }

            params.topMargin = paddingPx;
            params.bottomMargin = paddingPx;
            button.setLayoutParams(params);
            button.setText(((String) texts.get(i)));
            button.setAllCaps(false);
            button.setGravity(Gravity.CENTER);
            button.setStateListAnimator(null);
            this.container.addView(button);
            this.buttons.add(button);
            button.setOnClickListener(new ItemClickListener(this, 0));
        }

        this.setButtonAppearance(style);
        // Selecting the first button fires the listener with index 0 if one is already set.
        if (!this.buttons.isEmpty()) {
            this.selectButton((View) this.buttons.get(0));
        }

    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<SegmentItem> getButtons() {
        return this.buttons;
    }

    /**
     * Linear scan for the first selected button; returns -1 if none is selected.
     */
    public int getSelectedIndex() {
        int index = 0;

        int selectedIndex;
        while (true) {
            if (index >= this.buttons.size()) {
                selectedIndex = -1;
                break;
            }

            if (((SegmentItem) this.buttons.get(index)).getIsSelected()) {
                selectedIndex = index;
                break;
            }

            ++index;
        }

        return selectedIndex;
    }

    public void setButtonSelected(int index) {
        // Only the upper bound is checked; a negative index makes the list lookup throw.
        if (index < this.buttons.size()) {
            this.selectButton((View) this.buttons.get(index));
        }

    }

    public void setClickIsEnabled(boolean enabled) {
        this.clickEnabled = enabled;
    }

    public void setListener(SegmentControl.SegmentListener segmentListener) {
        this.listener = segmentListener;
    }

    /**
     * Pads the inner container rather than this view, with the same dp value on all four sides.
     */
    public void setPadding(float padding) {
        int paddingPx = DensityUtils.dpToPx(padding);
        this.container.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
    }

    /**
     * Immutable style values read by setButtonAppearance; the first and last drawable pairs may be
     * null, which falls back to the default pair.
     */
    public static final class ButtonStyle {
        public final Drawable defaultStartDrawable;
        public final Drawable defaultEndDrawable;
        public final Drawable firstStartDrawable;
        public final Drawable firstEndDrawable;
        public final Drawable lastStartDrawable;
        public final Drawable lastEndDrawable;
        public final int normalColor;
        public final int selectedColor;
        public final float textSize;
        public final int cornerRadius;

        public ButtonStyle(Drawable defaultStartDrawable, Drawable defaultEndDrawable, Drawable firstStartDrawable,
                Drawable firstEndDrawable, Drawable lastStartDrawable, Drawable lastEndDrawable, int normalColor,
                int selectedColor, float textSize, int cornerRadius) {
            this.defaultStartDrawable = defaultStartDrawable;
            this.defaultEndDrawable = defaultEndDrawable;
            this.firstStartDrawable = firstStartDrawable;
            this.firstEndDrawable = firstEndDrawable;
            this.lastStartDrawable = lastStartDrawable;
            this.lastEndDrawable = lastEndDrawable;
            this.normalColor = normalColor;
            this.selectedColor = selectedColor;
            this.textSize = textSize;
            this.cornerRadius = cornerRadius;
        }

    }

    /**
     * Receives the position in buttons of a newly selected button.
     */
    public interface SegmentListener {
        void onSegmentSelected(int index);
    }

    static {
        String xorKey = ThLogger.xorKey;
    }
}
