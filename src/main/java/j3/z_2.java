/*
 * Adds to y_2 a variant of the n signature that also receives a consumed array.
 */
package j3;

import android.view.View;

public interface z_2 extends y_2
{
	void m(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int source, int[] consumed);
}
