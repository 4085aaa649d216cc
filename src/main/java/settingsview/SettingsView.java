package settingsview;

import mvpview.BaseView;

/** The settings screen as its presenter sees it (it only needs the screen's context). */
public interface SettingsView extends BaseView {
}
