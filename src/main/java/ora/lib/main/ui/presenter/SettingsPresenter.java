package ora.lib.main.ui.presenter;

import logging.AppLogger;
import mvp.PresenterBase;

public class SettingsPresenter extends PresenterBase<Object>
{
    static {
        // Runs once, when the class is first loaded.
        AppLogger.forClass(SettingsPresenter.class);
    }
}
