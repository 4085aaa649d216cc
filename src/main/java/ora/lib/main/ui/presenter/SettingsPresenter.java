package ora.lib.main.ui.presenter;

import app.core.ThLogger;
import mvp.PresenterBase;

public class SettingsPresenter extends PresenterBase<Object>
{
    static {
        // Runs once, when the class is first loaded.
        ThLogger.forClass(SettingsPresenter.class);
    }
}
