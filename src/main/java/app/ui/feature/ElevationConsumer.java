/*
 * Gives each item it receives an elevation of 1 dp converted to pixels; every item must be a
 * SegmentItem, or the cast fails.
 */
package app.ui.feature;

import android.view.View;

import java.util.function.Consumer;

import utils.DensityUtils;

import segment.SegmentItem;

public final class ElevationConsumer implements Consumer {

    @Override
    public void accept(final Object item) {
        View view = (SegmentItem) item;
        view.setElevation(DensityUtils.dpToPx(1.0f));
    }

}
