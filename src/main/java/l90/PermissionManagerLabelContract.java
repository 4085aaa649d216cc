package l90;

import mvp.AppView;

/** Presenter side of the permission manager's permissions tab: loads the permission groups. */
public interface PermissionManagerLabelContract extends AppView {
    void loadLabels();
}
