/*
 * Presenter with no members of its own; its static block only calls ThLogger.forClass for this
 * class.
 */
package ora.lib.main.ui.presenter;

import app.core.ThLogger;
import mvp.PresenterBase;
import mvpview.BaseView;

public class SettingsPresenter extends PresenterBase<BaseView>
{
    static {
        ThLogger.forClass(SettingsPresenter.class);
    }
}
