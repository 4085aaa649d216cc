package similarcontract;

import java.util.Set;

import mvp.AppView;
import similarmodel.Photo;

/** Presenter side of the similar photos screen: scanning and regrouping. */
public interface AlvaVelPresenter extends AppView {
    void startScan();

    void startGrouping(Set<Photo> photos);

    void stopTasks();
}
