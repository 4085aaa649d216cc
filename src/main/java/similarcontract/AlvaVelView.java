package similarcontract;

import mvpview.BaseView;

/** View side of the similar photos screen. */
public interface AlvaVelView extends BaseView {
}
