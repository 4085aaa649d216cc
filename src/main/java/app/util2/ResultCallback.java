package app.util2;

import kotlin.coroutines.Continuation;
import events.ResultEvent;

public interface ResultCallback {
	jz.g0_2 handle(ResultEvent event, Continuation continuation);

	/**
	 * The start and cancel hooks do nothing by default and return jz.g0_2.a.
	 */
	default Object onCancel(Continuation continuation) {
		return jz.g0_2.a;
	}

	default Object onStart(Continuation continuation) {
		return jz.g0_2.a;
	}
}
