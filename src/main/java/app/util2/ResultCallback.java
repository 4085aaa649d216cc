package app.util2;

import async.Continuation2;
import events.ResultEvent;

public interface ResultCallback {
	jz.g0_2 handle(ResultEvent event, Continuation2 continuation);

	/**
	 * The start and cancel hooks do nothing by default and return jz.g0_2.a.
	 */
	default Object onCancel(Continuation2 continuation) {
		return jz.g0_2.a;
	}

	default Object onStart(Continuation2 continuation) {
		return jz.g0_2.a;
	}
}
