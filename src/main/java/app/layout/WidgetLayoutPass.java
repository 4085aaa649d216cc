/*
 * Measures child widgets through a measurer taken from the root parent, passing sizes in and out
 * through one reused MeasureSpec. markChildrenDirty flags each non-null widget among the first
 * widgetsCount entries as dirty.
 */
package app.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.layout.measure.MeasurePass;

public class WidgetLayoutPass extends LayoutContainerBase {
    public int measuredWidth = 0;
    public int measuredHeight = 0;
    public int baseline = 0;
    public int baselineDistance = 0;
    public int wrapWidth = 0;
    public int wrapHeight = 0;
    public boolean resolved = false;
    public int horizontalResolution = 0;
    public int verticalResolution = 0;
    /**
     * One spec is reused for every measureChild call, so its results must be copied out before the
     * next call, as measureChild does.
     */
    public final MeasurePass.MeasureSpec mMetrics = new MeasurePass.MeasureSpec();
    public MeasurePass.Measurer mContainer = null;

    @Override
    public final void markChildrenDirty() {
        for (int i = 0; i < widgetsCount; i++) {
            LayoutWidget child = widgets[i];
            if (child != null) {
                child.dirty = true;
            }
        }
    }

    public void measureLayout(int widthMode, int widthSize, int heightMode, int heightSize) {}

    public final void measureChild(
            LayoutWidget child,
            LayoutWidget.DimensionBehaviour widthSpec,
            int widthMeasuredDimension,
            LayoutWidget.DimensionBehaviour heightSpec,
            int heightMeasuredDimension) {
        // Take the measurer from the parent container and keep it for later passes
        while (mContainer == null && parent != null) {
            // The parent must be a RootLayoutWidget for this cast to succeed.
            mContainer = ((RootLayoutWidget) parent).measurer;
        }
        MeasurePass.Measurer measurer = mContainer;

        // The requested behaviours and dimensions go in; measuredWidth, measuredHeight, baseline
        // presence and baseline distance are read back after measure and copied onto the child.
        MeasurePass.MeasureSpec measure = mMetrics;
        measure.horizontalBehaviour = widthSpec;
        measure.verticalBehaviour = heightSpec;
        measure.horizontalDimension = widthMeasuredDimension;
        measure.verticalDimension = heightMeasuredDimension;

        ((ConstraintLayout.Measurer) measurer).measure(child, measure);
        child.setWidth(measure.measuredWidth);
        child.setHeight(measure.measuredHeight);
        child.hasBaseline = measure.measuredHasBaseline;
        child.setBaselineDistance(measure.measuredBaseline);
    }
}
