package media.codec;

import java.util.Comparator;

public final class ReverseOrderComparator implements Comparator {

    public final CodecUtil.ScoreProvider scoreProvider;

    public ReverseOrderComparator(CodecUtil.ScoreProvider scoreProvider) {
        this.scoreProvider = scoreProvider;
    }

    // Higher scores sort first.
    @Override
    public final int compare(Object obj, Object obj2) {
        // For example, scores 1 and 0 give -1, so the higher-scored item sorts first.
        return this.scoreProvider.getScore(obj2) - this.scoreProvider.getScore(obj);
    }
}
