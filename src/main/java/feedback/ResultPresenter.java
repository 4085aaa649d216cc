package feedback;

/** A presenter of a result that can be loaded again. */
public interface ResultPresenter {
    void refresh();
}
