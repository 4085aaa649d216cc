package contract;

import java.util.List;

import app.id.AppPackageInfo;
import mvpview.BaseView;

/** View side of the antivirus ignore-list screen. */
public interface IgnoreListMainView extends BaseView {
    void showLoading();

    void showIgnoreList(List<AppPackageInfo> ignoreList);

    void onIgnoredAppRemoved(AppPackageInfo app);
}
