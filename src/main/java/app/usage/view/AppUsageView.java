package app.usage.view;


import app.usage.model.AppUsageData;
import mvpview.BaseView;

/** A page of the app diary that shows the per-app usage of one period. */
public interface AppUsageView extends BaseView {
    void setUsageData(AppUsageData usageData);
}
