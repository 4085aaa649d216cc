package app.util2;

import kotlin.coroutines.Continuation;
import events.ResultEvent;

public interface ResultCallback {
	kotlin.Unit handle(ResultEvent event, Continuation continuation);

	/**
	 * The start and cancel hooks do nothing by default and return kotlin.Unit.INSTANCE.
	 */
	default Object onCancel(Continuation continuation) {
		return kotlin.Unit.INSTANCE;
	}

	default Object onStart(Continuation continuation) {
		return kotlin.Unit.INSTANCE;
	}
}
