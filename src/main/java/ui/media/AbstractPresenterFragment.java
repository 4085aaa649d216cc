package ui.media;

import mvp.view.HostFragment;

/**
 * Base class for Fragments with Presenters binding.
 */
public abstract class AbstractPresenterFragment<P> extends HostFragment<P> {
}
