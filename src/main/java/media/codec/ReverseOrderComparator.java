/*
 * Orders objects by the score a ScoreProvider assigns, highest score first.
 */
package media.codec;

import java.util.Comparator;

public final class ReverseOrderComparator implements Comparator {

    public final CodecUtil.ScoreProvider scoreProvider;

    public ReverseOrderComparator(CodecUtil.ScoreProvider scoreProvider) {
        this.scoreProvider = scoreProvider;
    }

    // Higher scores sort first.
    @Override
    public final int compare(Object first, Object second) {
        // For example, if first scores 1 and second scores 0, the result is 0 - 1 = -1, so first
        // sorts ahead.
        return this.scoreProvider.getScore(second) - this.scoreProvider.getScore(first);
    }
}
