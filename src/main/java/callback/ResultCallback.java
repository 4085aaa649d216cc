package callback;

import androidx.core.util.Pair;

/**
 * Two values carried together: {@link #first} and {@link #second} (for example a formatted size
 * and its unit, or a title and what it opens).
 */
public class ResultCallback<F, S> extends Pair<F, S> {
    public ResultCallback(F first, S second) {
        super(first, second);
    }
}
