package base;

import ora.lib.common.ui.activity.AppBaseActivity;

/**
 * The app's screen base under the name some screens extend (with or without a presenter type):
 * the same as {@link AppBaseActivity}.
 */
public abstract class BaseActivity<P> extends AppBaseActivity<P> {
}
