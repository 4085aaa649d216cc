/*
 * Adapts an integer consumer to a consumer of ResultCallback pairs, passing on only each pair's
 * first value and dropping the second.
 */
package elvifen.ui.callback;

import functional.ValueConsumer;
import callback.ResultCallback;

public final class PairValueForwarder implements ValueConsumer<ResultCallback<Integer, Integer>> {

        public final ValueConsumer<Integer> delegate;

        public PairValueForwarder(ValueConsumer<Integer> delegate) {
            this.delegate = delegate;
        }

        @Override
            public void accept(ResultCallback<Integer, Integer> pair) {
                Integer value = pair.first;
                delegate.accept(value);
            }
        }
