package bigfilescontract;

import elvifen.view.ElviFenMainView;

/** The big files screen. */
public interface IElviFenMainView extends ElviFenMainView {
    void dismissConfirmDialog();
}
