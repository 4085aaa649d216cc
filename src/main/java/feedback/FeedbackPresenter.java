package feedback;

/** Takes the text that the user typed as feedback. */
public interface FeedbackPresenter {
    void handleText(String text);

    /** Holds the presenter that a posted text goes to. */
    final class FeedbackHolder {
        public final FeedbackPresenter presenter;

        public FeedbackHolder(FeedbackPresenter presenter) {
            this.presenter = presenter;
        }
    }
}
