package mvp;

import android.os.Bundle;

import mvpview.BaseView;

/**
 * Ties a screen to the presenter named by its {@link RequiresPresenter} annotation: creates the
 * presenter, binds the screen to it and passes the screen's lifecycle on. A screen without the
 * annotation has no presenter (getPresenter returns null).
 */
public class PresenterHolder<P> {

    public final Class<?> presenterClass;
    public PresenterBase<BaseView> presenterBase;
    public boolean viewTaken;

    public PresenterHolder(Object screen) {
        this(screen instanceof Class ? (Class<?>) screen : screen.getClass());
    }

    public PresenterHolder(Class<?> screenClass) {
        RequiresPresenter annotation = screenClass.getAnnotation(RequiresPresenter.class);
        this.presenterClass = annotation == null ? null : annotation.value();
    }

    @SuppressWarnings("unchecked")
    public P getPresenter() {
        if (presenterBase == null && presenterClass != null) {
            try {
                presenterBase = (PresenterBase<BaseView>) presenterClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create presenter " + presenterClass.getName(), e);
            }
        }
        return (P) presenterBase;
    }

    public P get() {
        return getPresenter();
    }

    public P a() {
        return getPresenter();
    }

    public void onCreate(BaseView view, Bundle savedState) {
        if (getPresenter() == null) {
            return;
        }
        presenterBase.create(savedState);
        presenterBase.takeView(view);
        viewTaken = true;
    }

    public void onStart() {
        if (presenterBase != null) {
            presenterBase.start();
        }
    }

    public void onResume() {
        if (presenterBase != null) {
            presenterBase.resume();
        }
    }

    public void onPause() {
        if (presenterBase != null) {
            presenterBase.pause();
        }
    }

    public void onStop() {
        if (presenterBase != null) {
            presenterBase.stop();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (presenterBase != null) {
            presenterBase.saveState(outState);
        }
    }

    /** Unbinds the screen and ends the presenter; getPresenter keeps returning it. */
    public void onDestroy() {
        if (presenterBase == null) {
            return;
        }
        if (viewTaken) {
            presenterBase.dropView();
            viewTaken = false;
        }
        presenterBase.destroy();
    }
}
