/*
 * Compares two rendering phases by passing their sequence values to a numeric compare helper, so
 * the sign of the result is whatever that helper returns for them. Non-phase arguments throw
 * ClassCastException.
 */
package app.battery.gradient;

import compare.NumberCompare;

import io.bidmachine.protobuf.rendering.Rendering;

import java.util.Comparator;

/**
 * Comparator that orders phases by their sequence number.
 */
public final class PhaseSequenceComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        return NumberCompare.compare(((Rendering.Phase) a).getSequence(), ((Rendering.Phase) b).getSequence());
    }
}
