/*
 * Groups three unrelated helpers behind one shared INSTANCE. throwIfFatal rethrows serious JVM
 * errors so callers do not swallow them. a shortens a stack trace by limiting how often a
 * repeating block of frames is kept. formatForCode turns a small integer into a qu0 ad format.
 */
package app.util2;

import ads_mobile_sdk.qu0;

import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.measurement.internal.zzfy;

import java.util.HashMap;
import java.util.List;

public final class SafeStackTraceHelper implements CodeMapper, dh.x_2, yk.b_2 {
    public static final SafeStackTraceHelper INSTANCE = new SafeStackTraceHelper();

    /**
     * Rethrows VirtualMachineError, ThreadDeath and LinkageError unchanged; any other Throwable
     * lets the method return normally.
     */
    public static void throwIfFatal(Throwable e) {
        if (e instanceof VirtualMachineError) {
            throw (VirtualMachineError) e;
        }
        if (e instanceof ThreadDeath) {
            throw (ThreadDeath) e;
        }
        if (e instanceof LinkageError) {
            throw (LinkageError) e;
        }
    }
    
    // Collapses repeated runs of frames, keeping a limited number of consecutive repetitions.
    @Override
    public final StackTraceElement[] a(StackTraceElement[] elements) {
        // Maps each frame to the index where it was last recorded; a hit is taken as a possible
        // start of a repeated block.
        HashMap map = new HashMap();
        // Worst-case buffer: at most elements.length frames are ever copied into it.
        StackTraceElement[] result = new StackTraceElement[elements.length];
        int copyPos = 0;
        // Counts consecutive copies of the current block, with the first occurrence counted as 1.
        int iterationCount = 1;
        int next;
        for (int index = 0; index < elements.length; index = next + 1) {
            StackTraceElement current = elements[index];
            Integer lastSeen = (Integer) map.get(current);
            copy: {
                if (lastSeen != null) {
                    int prevIndex = lastSeen;
                    // The candidate block is the span from the earlier sighting to here; for
                    // [A,B,A,B] at index 2, A was seen at 0, so the length is 2.
                    int repeatBlockLength = index - prevIndex;
                    // The block can repeat only if it fits in what is left; otherwise the frame is
                    // copied alone below.
                    if (index + repeatBlockLength <= elements.length) {
                        int k = 0;
                        while (true) {
                            if (k >= repeatBlockLength) {
                                // Copies are kept while the count is under 10, so a block appears
                                // at most 10 times in a row, its first occurrence plus nine
                                // repeats; further repeats are skipped.
                                if (iterationCount < 10) {
                                    System.arraycopy(elements, index, result, copyPos, repeatBlockLength);
                                    copyPos += repeatBlockLength;
                                    iterationCount++;
                                }
                                // Moves past the whole repeated block, whether it was copied or
                                // dropped; the loop's +1 then lands on the next block start.
                                next = index + repeatBlockLength - 1;
                                break copy;
                            }
                            // Any mismatch ends the comparison and falls through to copying just
                            // the current frame.
                            if (!elements[prevIndex + k].equals(elements[index + k])) {
                                break;
                            }
                            k++;
                        }
                    }
                }
                // A frame that does not begin a repeat is always kept, and it resets the repeat
                // count.
                result[copyPos] = elements[index];
                copyPos++;
                iterationCount = 1;
                next = index;
            }
            // Only the block start's index is recorded, so the next comparison measures from this
            // occurrence.
            map.put(current, index);
        }
        StackTraceElement[] trimmed = new StackTraceElement[copyPos];
        System.arraycopy(result, 0, trimmed, 0, copyPos);
        // If nothing was dropped, the original array is returned rather than the copy; for
        // example, [A,B,A,B,A,B] keeps all six frames and comes back unchanged.
        return copyPos < elements.length ? trimmed : elements;
    }
    
    @Override
    public final Object zza() {
        List values = zzfy.a;
        return zzpc.zzJ();
    }
    
    @Override
    public final Object formatForCode(int i) {
        qu0 format;
        switch (i) {
            case 0:
                format = qu0.FORMAT_UNKNOWN;
                break;
            case 1:
                format = qu0.FORMAT_BANNER;
                break;
            case 2:
                format = qu0.FORMAT_INTERSTITIAL;
                break;
            case 3:
                format = qu0.FORMAT_REWARDED;
                break;
            case 4:
                format = qu0.FORMAT_REWARDED_INTERSTITIAL;
                break;
            case 5:
                format = qu0.FORMAT_APP_OPEN;
                break;
            case 6:
                format = qu0.FORMAT_NATIVE;
                break;
            case 7:
                format = qu0.FORMAT_ICON;
                break;
            case 8:
                format = qu0.FORMAT_SWIPEABLE_INTERSTITIAL;
                break;
            default:
                format = null;
                break;
        }
        return format == null ? qu0.UNRECOGNIZED : format;
    }
}
