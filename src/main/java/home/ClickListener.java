/*
 * Contract for a view click, implemented by HomeActionHandler and the recommended-feature
 * listeners in this package.
 */
package home;

import android.view.View;

public interface ClickListener {
    void onClick(View view);
}
