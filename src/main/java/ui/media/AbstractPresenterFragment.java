package ui.media;

import presenter.Presenter;
import presenterview.PresenterFragment;

/**
 * Base class for Fragments with Presenters binding.
 */
public abstract class AbstractPresenterFragment<P extends Presenter> extends PresenterFragment<P> {
}
