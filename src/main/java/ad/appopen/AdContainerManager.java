/*
 * Keeps three raw lists of ad holders and defines two wrapper presenters that forward calls to an
 * optional delegate. Each wrapper keeps a back-reference to its manager. On destroy, each wrapper
 * destroys its delegate first and then removes itself from the manager's list for its kind. Until
 * a delegate is assigned, every forwarded call does nothing.
 */
package ad.appopen;

import android.view.ViewGroup;

import java.util.ArrayList;

import app.core.ThLogger;

import ora.lib.common.ui.activity.AppBaseActivity;

// 广告容器管理
public final class AdContainerManager {
    public static final ThLogger logger = ThLogger.forClass(AdContainerManager.class);

    /**
     * ViewGroupAdHolder.destroy removes its own entry from this list.
     */
    public final ArrayList containerHolders = new ArrayList();
    public final ArrayList pendingLoaders = new ArrayList();
    /**
     * ActivityAdHolder.destroy removes its own entry from this list.
     */
    public final ArrayList adHolders = new ArrayList();

    /**
     * Wraps a presenter for one activity, container and ad scene; show and pause reach an ad only
     * once delegate is set.
     */
    public static final class ActivityAdHolder implements AdManager.AdPresenter {
        public final AdContainerManager owner;
        public final AppBaseActivity activity;
        public final ViewGroup container;
        public final String adScene;
        public final AdManager.BannerCallback callback;
        /**
         * Null until assigned; while null, show, pause and destroy touch no ad, though destroy
         * still unregisters the holder.
         */
        public AdManager.AdPresenter delegate;

        public ActivityAdHolder(AdContainerManager owner, AppBaseActivity activity, ViewGroup container, String adScene, AdManager.BannerCallback callback) {
            this.owner = owner;
            this.activity = activity;
            this.container = container;
            this.adScene = adScene;
            this.callback = callback;
        }


        @Override
        public final void show() {
            if (this.delegate != null) {
                delegate.show();
            }
        }

        @Override
        public final void destroy() {
            if (this.delegate != null) {
                delegate.destroy();
            }
            // Runs even when delegate is null, so the holder always leaves adHolders; remove
            // matches by equals and changes nothing if the holder is absent.
            this.owner.adHolders.remove(this);
        }

        @Override
        public final void pause() {
            if (this.delegate != null) {
                delegate.pause();
            }
        }
    }

    /**
     * Native-ad counterpart that passes the inflate group, layout, placement and callback to the
     * delegate unchanged.
     */
    public static final class ViewGroupAdHolder implements AdManager.NativeAdPresenter {
        public final AdContainerManager owner;
        public final AdManager.NativeAdListener listener;
        public AdManager.NativeAdPresenter delegate;

        public ViewGroupAdHolder(AdContainerManager owner, AdManager.NativeAdListener listener) {
            this.owner = owner;
            this.listener = listener;
        }

        @Override
        public final void show(ViewGroup inflateGroup, NativeAdLayout layout, String placement, AdManager.ShowCallback showCallback) {
            if (this.delegate != null) {
                this.delegate.show(inflateGroup, layout, placement, showCallback);
            }
        }

        @Override
        public final void destroy() {
            if (this.delegate != null) {
                this.delegate.destroy();
            }
            // Unlike ActivityAdHolder, this removes from containerHolders, and only after the
            // delegate is destroyed.
            this.owner.containerHolders.remove(this);
        }
    }
}
