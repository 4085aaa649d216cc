/*
 * Holds fixed integer arrays shaped like generated styleable attribute arrays, plus CircleView's
 * array taken directly from the generated R class.
 */
package app.eventbus;

public final class StyleableIds {
    /**
     * These are literal values, so unlike circleView they do not change when resources are
     * regenerated. Each value's position in its array is the index a reader uses.
     */
    public static final int[] styleableA = {2130968658, 2130968659};
    public static final int[] styleableB = {2130969851, 2130970053, 2130970054, 2130970055, 2130970056, 2130970057};
    public static final int[] styleableC = {2130968850};
    public static final int[] styleableD = {2130968685, 2130968686, 2130968687, 2130969129, 2130969130, 2130969182, 2130969404, 2130969405, 2130969452, 2130969458, 2130969459, 2130969863, 2130969914, 2130969915, 2130969916, 2130970377, 2130970378};
    public static final int[] styleableE = {2130968818, 2130970366};
    public static final int[] styleableF = {2130968670, 2130969056, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969803, 2130969839, 2130969841, 2130970420};
    public static final int[] styleableG = {2130969952, 2130969953, 2130969954, 2130969955, 2130969956, 2130969957};
    public static final int[] styleableH = {2130969111, 2130969153};
    /** CircleView's attributes (res/values/attrs_applock.xml): index 0 is the outline colour. */
    public static final int[] circleView = antivirus.security.clean.master.battery.ora.R.styleable.CircleView;
}
