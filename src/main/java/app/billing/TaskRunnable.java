/*
 * Runnable that acts on its type code. Code 0 reports ResultCategory.MISC to the callback of the
 * target PriceResultHandler, and any other code activates the target SearchBarController.
 */
package app.billing;

import billingresult.ResultCategory;
import textinput.SearchBarController;

public final class TaskRunnable implements Runnable {

    public final int type;
    public final Object target;

    public TaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // The target must match the type, because each branch casts it; a mismatched pair
                // throws ClassCastException.
                PriceResultHandler pricingHandler = (PriceResultHandler) this.target;
                final ResultCategory category = ResultCategory.MISC;
                pricingHandler.callback.onResult(category);
                break;
            }
            default: {
                SearchBarController searchBarController = (SearchBarController) this.target;
                searchBarController.setActive(true);
                break;
            }
        }
    }
}
