package mvp;

/** The presenter type of a screen that has none (no RequiresPresenter annotation, so none is made). */
public interface Presenter {
}
