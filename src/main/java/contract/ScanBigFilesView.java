package contract;

import mvpview.BaseView;

/** The big-files scan screen, as its presenter drives it. */
public interface ScanBigFilesView extends BaseView {
}
